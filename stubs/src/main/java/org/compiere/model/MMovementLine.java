// Stands in for the iDempiere host's movement line.
package org.compiere.model;

import java.math.BigDecimal;

public class MMovementLine extends PO {
	public static final String Table_Name = "M_MovementLine";

	public MMovementLine(MMovement parent) {
		super(parent.getCtx(), Table_Name, 0, parent.get_TrxName());
		set_Value("M_Movement_ID", parent.get_ID());
		// Copies only the org and the key from the parent, while the host also copies the client.
		setAD_Org_ID(parent.getAD_Org_ID());
	}

	public void setM_AttributeSetInstance_ID(int M_AttributeSetInstance_ID) { set_Value("M_AttributeSetInstance_ID", M_AttributeSetInstance_ID); }
	public void setM_Product_ID(int M_Product_ID) { set_Value("M_Product_ID", M_Product_ID); }
	public void setM_Locator_ID(int M_Locator_ID) { set_Value("M_Locator_ID", M_Locator_ID); }
	public void setM_LocatorTo_ID(int M_LocatorTo_ID) { set_Value("M_LocatorTo_ID", M_LocatorTo_ID); }
	public void setMovementQty(BigDecimal movementQty) { set_Value("MovementQty", movementQty); }
}
