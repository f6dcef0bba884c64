// Stands in for the iDempiere host's login context: #AD_Client_ID, #AD_Org_ID from system properties.
package org.compiere.util;

import java.math.BigDecimal;
import java.util.Properties;

public class Env {
	public static final BigDecimal ONE = BigDecimal.ONE;
	private static final Properties ctx = new Properties();
	static {
		for (String name : new String[] { "#AD_Client_ID", "#AD_Org_ID" })
			ctx.setProperty(name, System.getProperty(name, "1"));
	}

	public static Properties getCtx() { return ctx; }
	public static int getAD_Org_ID(Properties ctx) { return Integer.parseInt(ctx.getProperty("#AD_Org_ID")); }
	public static Language getLanguage(Properties ctx) { return new Language(); }
}
