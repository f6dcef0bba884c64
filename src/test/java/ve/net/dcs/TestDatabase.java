package ve.net.dcs;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.adempiere.base.Host;
import org.compiere.util.DB;

/** Binds the plug-in as the host does and runs SQL on the database that stubs/start-db set up. */
public class TestDatabase {
	public static void reset() throws Exception {
		Host.start();
		execute("TRUNCATE c_bpartner, ad_user, ad_org, c_doctype, m_locator, m_product, m_sernoctl, m_attributeset,"
				+ " m_attributesetinstance, m_storage, m_inout, m_inoutline, m_movement, m_movementline,"
				+ " dcs_box, dcs_department, dcs_processingcenter");
	}

	public static void execute(String... statements) throws SQLException {
		for (String sql : statements)
			DB.prepareStatement(sql, null).execute();
	}

	/** Each row of the query as its columns joined by spaces. */
	public static List<String> rows(String sql) throws SQLException {
		ResultSet rs = DB.prepareStatement(sql, null).executeQuery();
		List<String> rows = new ArrayList<>();
		while (rs.next()) {
			List<String> row = new ArrayList<>();
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				row.add(rs.getString(i));
			rows.add(String.join(" ", row));
		}
		return rows;
	}
}
