// Stands in for the iDempiere host's lookup: the key and name pairs its SQL reads.
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.compiere.util.DB;
import org.compiere.util.KeyNamePair;

public class MLookup {
	private final List<KeyNamePair> data = new ArrayList<>();

	/**
	 * Runs the given SQL at once, unlike iDempiere's MLookup, which takes an MLookupInfo.
	 */
	MLookup(String sql, List<String> parameters) throws SQLException {
		try (PreparedStatement pstmt = DB.prepareStatement(sql, null)) {
			for (int i = 0; i < parameters.size(); i++)
				pstmt.setObject(i + 1, parameters.get(i), Types.OTHER);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
				data.add(new KeyNamePair(rs.getInt(1), rs.getString(2)));
		}
	}

	public List<KeyNamePair> getData() { return data; }
}
