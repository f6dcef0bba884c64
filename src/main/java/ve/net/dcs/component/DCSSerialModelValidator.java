/*
 * Before an M_InOut document is prepared, builds a serial number for each dcs_box row tied to that
 * document and links each box to an attribute set instance and a one-unit document line.
 * initialize registers that single table event, and doHandleEvent does all the work in the
 * document's own transaction. For each box it first creates or loads the attribute set instance
 * and then writes the composed serial into it. It then creates or updates the line and writes any
 * newly created instance or line ID back onto the box, so that later prepares reuse the same
 * records.
 */
package ve.net.dcs.component;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

import org.adempiere.base.event.AbstractEventHandler;
import org.adempiere.base.event.IEventTopics;
import org.compiere.model.MAttributeSetInstance;
import org.compiere.model.MInOut;
import org.compiere.model.MInOutLine;
import org.compiere.model.MProduct;
import org.compiere.model.PO;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.osgi.service.event.Event;

public class DCSSerialModelValidator extends AbstractEventHandler{

	@Override
	protected void initialize() {
		registerTableEvent(IEventTopics.DOC_BEFORE_PREPARE, MInOut.Table_Name);		
	}

	@Override
	protected void doHandleEvent(Event event) {
		PO po = getPO(event);
		if (po.get_TableName().equals(MInOut.Table_Name) &&
				event.getTopic().equals(IEventTopics.DOC_BEFORE_PREPARE)) {
			MInOut inout = (MInOut) po;
		
	
			// Columns are read by position below (1 partner reference, 5 processing center, 6
			// product, 7 box, 8 instance, 9 line, 10 locator), so reordering the select list
			// shifts every rs.getXxx index. Only boxes that join to a department, processing
			// center, user and partner are returned.
			PreparedStatement pstmt = DB.prepareStatement("select " +
					"CASE WHEN cp.referenceNo IS  NULL  " +
					"THEN '0'::character varying " +
					"ELSE cp.referenceNo END AS valueBpartner,"+
					"us.value as valueUser, "+
					"dp.value as department, "+
					"bx.date1 as date, "+
					"pc.value as processingCenter, "+
					"bx.m_product_id,"+
					"bx.dcs_box_id,"+
					"bx.m_attributesetinstance_id,"+
					"bx.m_inoutline_id,"+
					"bx.m_locator_id "+
					" from dcs_box bx " +
					"JOIN Dcs_department dp ON dp.Dcs_department_id = bx.Dcs_department_id " +
					"JOIN dcs_processingcenter pc ON pc.dcs_processingcenter_id = bx.dcs_processingcenter_id " +
					"JOIN ad_user us ON us.ad_user_id = bx.ad_user_id " +
					"JOIN c_bpartner cp ON cp.c_bpartner_id = bx.c_bpartner_id " +
					"where m_inout_id =  ?", inout.get_TrxName());

			
			try {
				pstmt.setInt(1, inout.getM_InOut_ID());
				ResultSet rs = pstmt.executeQuery();
				while (rs.next()) {
					int instanceID = rs.getInt(8);
					int dcsBoxId = rs.getInt(7);
					int productID = rs.getInt(6);
					// The product is loaded so that a new instance can be created on the product's
					// attribute set.
					MProduct product = new MProduct(inout.getCtx(),productID,inout.get_TrxName());
					MAttributeSetInstance instanciaSet = null;
					// Instance ID 0 means the box has no instance yet. The new one is saved at
					// once so it has an ID that can be written back to dcs_box further down.
					if(instanceID == 0){
						instanciaSet = new MAttributeSetInstance(inout.getCtx(),instanceID,product.getM_AttributeSet_ID(),inout.get_TrxName());
						instanciaSet.save();
					}else{
						instanciaSet = new MAttributeSetInstance(inout.getCtx(),instanceID,inout.get_TrxName());
					}
					Date fecha = rs.getDate(4);
					Calendar tCalendar = Calendar.getInstance();
					tCalendar.setTime(fecha);
					// getSerNo(true) asks the instance for its serial and may request a new one.
					// That value becomes the trailing correlative of the composed serial.
					String correlativo = instanciaSet.getSerNo(true);
					// The serial joins the partner reference ('0' when null), user value,
					// department, year, two-digit month, processing center and correlative, so a
					// box dated March 2024 adds "202403".
					String noSerial = rs.getString(1)+rs.getString(2)+rs.getString(3)+tCalendar.get(Calendar.YEAR)+String.format("%02d", tCalendar.get(Calendar.MONTH)+1)+rs.getString(5)+correlativo;
					instanciaSet.setSerNo(noSerial);
					instanciaSet.setDescription(noSerial);
					instanciaSet.save();

					// Storing the new instance ID on the box means the next prepare loads this
					// instance instead of creating another one.
					if(instanceID==0){
						PreparedStatement pst = DB.prepareStatement("update dcs_box  " +
								"set m_attributesetinstance_id = ? where dcs_box_id = ?", inout.get_TrxName());
						pst.setInt(1, instanciaSet.get_ID());
						pst.setInt(2, dcsBoxId);
						try {
							pst.executeQuery();
						} catch (Exception e) {
						}
						pst.close();
					}
					int inOutLineID = rs.getInt(9);
					int locatorID   = rs.getInt(10);
					// Line ID 0 creates a new line. Otherwise the existing line is reloaded and
					// overwritten with the box's current product, locator and instance. Each box
					// always counts as quantity one.
					MInOutLine inOutLine = new MInOutLine(inout.getCtx(), inOutLineID, inout.get_TrxName());
					inOutLine.setAD_Org_ID(inout.getAD_Org_ID());
					inOutLine.setM_AttributeSetInstance_ID(instanciaSet.get_ID());
					inOutLine.setM_InOut_ID(inout.get_ID());
					inOutLine.setM_Product_ID(productID);
					inOutLine.setM_Locator_ID(locatorID);
					inOutLine.setQty(Env.ONE);
					inOutLine.saveEx();
					// Writing the new line ID back keeps repeated prepares from adding duplicate
					// lines for the same box.
					if(inOutLineID == 0){
						PreparedStatement pst = DB.prepareStatement("update dcs_box  " +
								"set m_inoutline_id = ? where dcs_box_id = ?", inout.get_TrxName());
						pst.setInt(1, inOutLine.get_ID());
						pst.setInt(2, dcsBoxId);
						try {
							pst.executeQuery();
						} catch (Exception e) {
						}
						pst.close();
					}

				}
				rs.close();
				pstmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		
	}

}
