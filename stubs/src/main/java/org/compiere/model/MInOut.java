// Stands in for the iDempiere host's material receipt.
package org.compiere.model;

import java.util.Properties;

public class MInOut extends PO {
	public static final String Table_Name = "M_InOut";

	public MInOut(Properties ctx, int M_InOut_ID, String trxName) { super(ctx, Table_Name, M_InOut_ID, trxName); }
	public int getM_InOut_ID() { return get_ID(); }
}
