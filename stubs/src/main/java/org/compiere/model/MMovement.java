// Stands in for the iDempiere host's inventory movement.
package org.compiere.model;

import java.util.List;
import java.util.Properties;

public class MMovement extends PO {
	public static final String Table_Name = "M_Movement";
	private String processMsg;

	public MMovement(Properties ctx, int M_Movement_ID, String trxName) { super(ctx, Table_Name, M_Movement_ID, trxName); }
	public void setC_DocType_ID(int C_DocType_ID) { set_Value("C_DocType_ID", C_DocType_ID); }
	public void setC_BPartner_ID(int C_BPartner_ID) { set_Value("C_BPartner_ID", C_BPartner_ID); }
	public String getProcessMsg() { return processMsg; }

	public boolean processIt(String action) {
		// Checks only stock, for every action, then calls the base processIt; the host runs its
		// document engine instead.
		processMsg = run("SELECT M_Movement_ID FROM M_MovementLine LEFT JOIN M_Storage USING (M_Product_ID, M_Locator_ID, M_AttributeSetInstance_ID)"
				+ " WHERE M_Movement_ID = ? AND COALESCE(QtyOnHand, 0) < MovementQty", List.of(get_ID())) ? "Insufficient stock" : null;
		return processMsg == null && super.processIt(action);
	}
}
