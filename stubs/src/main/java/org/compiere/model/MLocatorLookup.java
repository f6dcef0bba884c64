// Stands in for the iDempiere host's locator lookup.
package org.compiere.model;

import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

public class MLocatorLookup extends MLookup {
	public MLocatorLookup(Properties ctx, int windowNo) throws SQLException { super("SELECT M_Locator_ID, Value FROM M_Locator ORDER BY 2", List.of()); }
}
