package ve.net.dcs.component;

import static org.junit.Assert.assertEquals;
import static ve.net.dcs.TestDatabase.rows;

import java.util.List;

import org.compiere.model.MInOut;
import org.compiere.util.Env;
import org.junit.Test;

import ve.net.dcs.TestDatabase;

public class DCSSerialModelValidatorTest {
	/** Boxes with their lines' org, qty and serial. */
	private static final String BOXES = "SELECT dcs_box_id, ad_org_id, movementqty, serno FROM dcs_box JOIN m_inoutline USING (m_inoutline_id,"
			+ " m_inout_id, m_product_id, m_locator_id, m_attributesetinstance_id) JOIN m_attributesetinstance USING (m_attributesetinstance_id) ORDER BY 1";

	@Test
	public void prepareGivesEachBoxOneSerialedLineAndUpdatesItWhenPreparedAgain() throws Exception {
		TestDatabase.reset("""
				INSERT INTO c_bpartner VALUES (1, 'Acme', 'REF'), (2, 'No reference', NULL);
				INSERT INTO ad_user VALUES (1, 'jdoe'); INSERT INTO dcs_department VALUES (1, 'D1');
				INSERT INTO dcs_processingcenter VALUES (1, 'PC1'); INSERT INTO m_sernoctl VALUES (1, 100, 1), (2, 500, 10);
				INSERT INTO m_attributeset VALUES (1, 1), (2, 2); INSERT INTO m_product VALUES (1, 'Shirt', 1), (2, 'Shoe', 2);
				INSERT INTO m_locator VALUES (1, 7, 'L1'); INSERT INTO m_inout VALUES (1, 7, 1, 'DR');
				INSERT INTO dcs_box VALUES (1, 1, 1, 1, 1, 1, '2024-03-05', 1, 1), (2, 1, 2, 1, 1, 1, '2024-12-31', 2, 1)""");
		MInOut receipt = new MInOut(Env.getCtx(), 1, null);
		receipt.processIt("PR");
		assertEquals(List.of("(1,7,1,REFjdoeD120242PC1100)", "(2,7,1,0jdoeD1202411PC1500)"), rows(BOXES));
		List<String> lines = rows("SELECT m_inoutline_id FROM dcs_box ORDER BY dcs_box_id");

		receipt.processIt("PR");
		assertEquals(List.of("(1,7,1,REFjdoeD120242PC1101)", "(2,7,1,0jdoeD1202411PC1510)"), rows(BOXES));
		assertEquals(lines, rows("SELECT m_inoutline_id FROM dcs_box ORDER BY dcs_box_id"));
		assertEquals(List.of("(2)"), rows("SELECT count(*) FROM m_inoutline"));
	}
}
