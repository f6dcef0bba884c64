package ve.net.dcs.component;

import static org.junit.Assert.assertEquals;
import static ve.net.dcs.TestDatabase.execute;
import static ve.net.dcs.TestDatabase.rows;

import java.util.List;

import org.compiere.model.MInOut;
import org.compiere.util.Env;
import org.junit.Test;

import ve.net.dcs.TestDatabase;

public class DCSSerialModelValidatorTest {
	private static final String BOXES = "SELECT b.dcs_box_id, l.movementqty, a.serno,"
			+ " l.m_product_id = b.m_product_id AND l.m_locator_id = b.m_locator_id AND l.ad_org_id = 7"
			+ " AND l.m_attributesetinstance_id = b.m_attributesetinstance_id"
			+ " FROM dcs_box b JOIN m_inoutline l ON l.m_inoutline_id = b.m_inoutline_id AND l.m_inout_id = 1"
			+ " JOIN m_attributesetinstance a ON a.m_attributesetinstance_id = b.m_attributesetinstance_id ORDER BY 1";

	@Test
	public void prepareGivesEachBoxOneSerialedLineAndUpdatesItWhenPreparedAgain() throws Exception {
		TestDatabase.reset();
		execute("INSERT INTO c_bpartner VALUES (1, 'Acme', 'REF'), (2, 'No reference', NULL)",
				"INSERT INTO ad_user VALUES (1, 'jdoe')", "INSERT INTO dcs_department VALUES (1, 'D1')",
				"INSERT INTO dcs_processingcenter VALUES (1, 'PC1')",
				"INSERT INTO m_sernoctl VALUES (1, 100, 1), (2, 500, 10)", "INSERT INTO m_attributeset VALUES (1, 1), (2, 2)",
				"INSERT INTO m_product VALUES (1, 'Shirt', 1), (2, 'Shoe', 2)", "INSERT INTO m_locator VALUES (1, 7, 'L1')",
				"INSERT INTO m_inout VALUES (1, 7, 1, 'DR')",
				"INSERT INTO dcs_box VALUES (1, 1, 1, 1, 1, 1, '2024-03-05', 1, 1, NULL, NULL),"
						+ " (2, 1, 2, 1, 1, 1, '2024-12-31', 2, 1, NULL, NULL)");
		MInOut receipt = new MInOut(Env.getCtx(), 1, null);
		receipt.processIt("PR");
		assertEquals(List.of("1 1 REFjdoeD120242PC1100 t", "2 1 0jdoeD1202411PC1500 t"), rows(BOXES));
		List<String> lines = rows("SELECT m_inoutline_id FROM dcs_box ORDER BY dcs_box_id");

		receipt.processIt("PR");
		assertEquals(List.of("1 1 REFjdoeD120242PC1101 t", "2 1 0jdoeD1202411PC1510 t"), rows(BOXES));
		assertEquals(lines, rows("SELECT m_inoutline_id FROM dcs_box ORDER BY dcs_box_id"));
		assertEquals(List.of("2"), rows("SELECT count(*) FROM m_inoutline"));
	}
}
