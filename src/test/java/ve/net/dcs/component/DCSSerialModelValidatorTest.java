/*
 * Checks that preparing receipt 1 gives each box a serial, and that preparing it again renews the
 * serials while keeping each box on its line and adding no lines; TestDatabase.reset binds the
 * handlers that react to the prepare.
 */
package ve.net.dcs.component;

import static org.junit.Assert.assertEquals;
import static ve.net.dcs.TestDatabase.rows;

import java.util.List;

import org.compiere.model.MInOut;
import org.compiere.util.Env;
import org.junit.Test;

import ve.net.dcs.TestDatabase;

public class DCSSerialModelValidatorTest {
	/**
	 * USING requires a box and its line to agree on all five shared columns, so a box that differs
	 * from its line drops out of the rows.
	 */
	private static final String BOXES = "SELECT dcs_box_id, ad_org_id, movementqty, serno FROM dcs_box JOIN m_inoutline USING (m_inoutline_id,"
			+ " m_inout_id, m_product_id, m_locator_id, m_attributesetinstance_id) JOIN m_attributesetinstance USING (m_attributesetinstance_id) ORDER BY 1";

	@Test
	public void prepareGivesEachBoxOneSerialedLineAndUpdatesItWhenPreparedAgain() throws Exception {
		TestDatabase.reset();
		MInOut receipt = new MInOut(Env.getCtx(), 1, null);
		receipt.processIt("PR");
		assertEquals(List.of("(1,1,1,REFjdoeD1202403PC1100)", "(2,1,1,0jdoeD1202412PC1500)"), rows(BOXES));
		List<String> lines = rows("SELECT m_inoutline_id FROM dcs_box ORDER BY dcs_box_id");

		receipt.processIt("PR");
		assertEquals(List.of("(1,1,1,REFjdoeD1202403PC1101)", "(2,1,1,0jdoeD1202412PC1510)"), rows(BOXES));
		assertEquals(lines, rows("SELECT m_inoutline_id FROM dcs_box ORDER BY dcs_box_id"));
		assertEquals(List.of("(2)"), rows("SELECT count(*) FROM m_inoutline WHERE m_inout_id = 1"));
	}
}
