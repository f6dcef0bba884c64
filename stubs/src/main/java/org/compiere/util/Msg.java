// Stands in for the iDempiere host's translations: a term stays as it is.
package org.compiere.util;

import java.util.Properties;

public class Msg {
	public static String translate(Properties ctx, String text) { return text; }
}
