// Stands in for the iDempiere host, which has no dictionary here: a term translates to itself.
package org.compiere.util;

import java.util.Properties;

public class Msg {
	public static String translate(Properties ctx, String text) {
		return text;
	}
}
