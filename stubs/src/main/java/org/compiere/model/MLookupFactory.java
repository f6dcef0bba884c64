// Stands in for the iDempiere host's table-direct lookups.
package org.compiere.model;

import java.sql.SQLException;
import java.util.Properties;
import java.util.regex.Pattern;

import org.compiere.util.Language;

public class MLookupFactory {
	public static MLookup get(Properties ctx, int windowNo, int Column_ID, int AD_Reference_ID, Language language,
			String ColumnName, int AD_Reference_Value_ID, boolean IsParent, String ValidationCode) throws SQLException {
		// The table is the column name minus _ID, and @...@ context values become bound
		// parameters.
		return new MLookup("SELECT " + ColumnName + ", Name FROM " + ColumnName.substring(0, ColumnName.length() - 3) + " WHERE "
				+ ValidationCode.replaceAll("@[^@]+@", "?") + " ORDER BY 2",
				Pattern.compile("@([^@]+)@").matcher(ValidationCode).results().map(v -> ctx.getProperty(v.group(1))).toList());
	}
}
