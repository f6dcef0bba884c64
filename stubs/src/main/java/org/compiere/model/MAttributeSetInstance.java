// Stands in for the iDempiere host's attribute set instance.
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.compiere.util.DB;

public class MAttributeSetInstance extends PO {
	public static final String Table_Name = "M_AttributeSetInstance";

	public MAttributeSetInstance(Properties ctx, int M_AttributeSetInstance_ID, String trxName) { super(ctx, Table_Name, M_AttributeSetInstance_ID, trxName); }

	public MAttributeSetInstance(Properties ctx, int M_AttributeSetInstance_ID, int M_AttributeSet_ID, String trxName) {
		this(ctx, M_AttributeSetInstance_ID, trxName);
		set_Value("M_AttributeSet_ID", M_AttributeSet_ID);
	}

	/** With getNew, takes the control's CurrentNext as SerNo and raises it by IncrementNo. */
	public String getSerNo(boolean getNew) throws SQLException {
		// Returns the bare CurrentNext without the prefix and suffix that the host's
		// MSerNoCtl.createSerNo adds.
		if (getNew)
			try (PreparedStatement pstmt = DB.prepareStatement("UPDATE M_SerNoCtl c SET CurrentNext = c.CurrentNext + c.IncrementNo FROM M_AttributeSet a"
					+ " WHERE a.M_SerNoCtl_ID = c.M_SerNoCtl_ID AND a.M_AttributeSet_ID = ? RETURNING c.CurrentNext - c.IncrementNo", get_TrxName())) {
				pstmt.setInt(1, get_ValueAsInt("M_AttributeSet_ID"));
				ResultSet rs = pstmt.executeQuery();
				if (rs.next())
					setSerNo(rs.getString(1));
			}
		return (String) get_Value("SerNo");
	}

	public void setSerNo(String serNo) { set_Value("SerNo", serNo); }
	public void setDescription(String description) { set_Value("Description", description); }
}
