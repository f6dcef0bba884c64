// Stands in for the iDempiere host's product.
package org.compiere.model;

import java.util.Properties;

public class MProduct extends PO {
	public static final String Table_Name = "M_Product";

	public MProduct(Properties ctx, int M_Product_ID, String trxName) { super(ctx, Table_Name, M_Product_ID, trxName); }
	public int getM_AttributeSet_ID() { return get_ValueAsInt("M_AttributeSet_ID"); }
}
