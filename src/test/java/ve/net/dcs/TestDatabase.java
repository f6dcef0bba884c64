package ve.net.dcs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.adempiere.base.Host;
import org.compiere.util.DB;

public class TestDatabase {
	/** Binds the plug-in as the host does and puts the sample data in the emptied tables. */
	public static void reset() throws Exception {
		Host.start();
		DB.prepareStatement("TRUNCATE c_bpartner, ad_user, ad_org, c_doctype, m_locator, m_product, m_sernoctl, m_attributeset,"
				+ " m_attributesetinstance, m_storage, m_inout, m_inoutline, m_movement, m_movementline, dcs_box, dcs_department,"
				+ " dcs_processingcenter;" + Files.readString(Path.of("stubs/sample.sql")), null).execute();
	}

	/** Each row as text, such as (1,abc). */
	public static List<String> rows(String sql) throws Exception {
		ResultSet rs = DB.prepareStatement("SELECT q::text FROM (" + sql + ") q", null).executeQuery();
		List<String> rows = new ArrayList<>();
		while (rs.next())
			rows.add(rs.getString(1));
		return rows;
	}
}
