/*
 * Starts the host and reloads stubs/sample.sql so each test starts from the same rows; rows
 * returns each row of any query as one text value.
 */
package ve.net.dcs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.adempiere.base.Host;
import org.compiere.util.DB;

public class TestDatabase {
	public static void reset() throws Exception {
		Host.start();
		DB.prepareStatement(Files.readString(Path.of("stubs/sample.sql")), null).execute();
	}

	public static List<String> rows(String sql) throws Exception {
		// Casting the alias q to text gives PostgreSQL row text, so the values 1, 2 and 'S' become
		// (1,2,S).
		ResultSet rs = DB.prepareStatement("SELECT q::text FROM (" + sql + ") q", null).executeQuery();
		List<String> rows = new ArrayList<>();
		while (rs.next())
			rows.add(rs.getString(1));
		return rows;
	}
}
