// Stands in for the iDempiere host's login context: client 1, organization 1.
package org.compiere.util;

import java.math.BigDecimal;
import java.util.Properties;

public class Env {
	public static final BigDecimal ONE = BigDecimal.ONE;
	private static final Properties ctx = new Properties();
	static {
		ctx.setProperty("#AD_Client_ID", "1");
		ctx.setProperty("#AD_Org_ID", "1");
	}

	public static Properties getCtx() { return ctx; }
	/**
	 * Throws if #AD_Org_ID is unset, where the host gives 0.
	 */
	public static int getAD_Org_ID(Properties ctx) { return Integer.parseInt(ctx.getProperty("#AD_Org_ID")); }
	public static Language getLanguage(Properties ctx) { return new Language(); }
}
