// Stands in for the iDempiere host's receipt line.
package org.compiere.model;

import java.math.BigDecimal;
import java.util.Properties;

public class MInOutLine extends PO {
	public static final String Table_Name = "M_InOutLine";

	public MInOutLine(Properties ctx, int M_InOutLine_ID, String trxName) { super(ctx, Table_Name, M_InOutLine_ID, trxName); }
	public void setM_InOut_ID(int M_InOut_ID) { set_Value("M_InOut_ID", M_InOut_ID); }
	public void setM_AttributeSetInstance_ID(int M_AttributeSetInstance_ID) { set_Value("M_AttributeSetInstance_ID", M_AttributeSetInstance_ID); }
	public void setM_Product_ID(int M_Product_ID) { set_Value("M_Product_ID", M_Product_ID); }
	public void setM_Locator_ID(int M_Locator_ID) { set_Value("M_Locator_ID", M_Locator_ID); }
	/**
	 * Sets only MovementQty, while the host's setQty also sets QtyEntered.
	 */
	public void setQty(BigDecimal qty) { set_Value("MovementQty", qty); }
}
