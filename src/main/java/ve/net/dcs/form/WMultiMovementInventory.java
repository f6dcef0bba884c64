/*
 * Web form for moving serial-numbered stock in one organization into a single chosen target
 * locator. zkInit builds the filter row (serial, organization, movement document type, target
 * locator), the line table and the buttons. onEvent routes button clicks and Enter in the serial
 * field. addLine looks up on-hand storage for the typed serial and appends rows to lineData,
 * removeLine drops the ticked rows, and processMov creates and completes one movement per row.
 * lineData is the shared state, and after each change a new ListModelTable is built over it and
 * set on the listbox.
 */
package ve.net.dcs.form;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.adempiere.exceptions.AdempiereException;
import org.adempiere.webui.component.Button;
import org.adempiere.webui.component.Grid;
import org.adempiere.webui.component.GridFactory;
import org.adempiere.webui.component.Label;
import org.adempiere.webui.component.ListModelTable;
import org.adempiere.webui.component.ListboxFactory;
import org.adempiere.webui.component.Row;
import org.adempiere.webui.component.Rows;
import org.adempiere.webui.component.WListbox;
import org.adempiere.webui.editor.WLocatorEditor;
import org.adempiere.webui.editor.WStringEditor;
import org.adempiere.webui.editor.WTableDirEditor;
import org.adempiere.webui.event.WTableModelEvent;
import org.adempiere.webui.event.WTableModelListener;
import org.adempiere.webui.panel.ADForm;
import org.adempiere.webui.panel.CustomForm;
import org.adempiere.webui.panel.IFormController;
import org.adempiere.webui.window.FDialog;
import org.compiere.model.MLocatorLookup;
import org.compiere.model.MLookup;
import org.compiere.model.MLookupFactory;
import org.compiere.model.MMovement;
import org.compiere.model.MMovementLine;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Center;
import org.zkoss.zul.Div;
import org.zkoss.zul.North;
import org.zkoss.zul.South;
import org.zkoss.zul.Space;

/**
 * Acts as the form controller, as the listener for button clicks and Enter, and as the table model
 * listener whose tableChanged does nothing.
 */
public class WMultiMovementInventory implements IFormController,EventListener<Event>,WTableModelListener{
	private CustomForm form = new CustomForm();
	private WTableDirEditor docTypePick;
	private WStringEditor serialField;
	private Button removeLineButton;
	private WListbox receiptLineTable;
	private Button processButton;
	private Button addLineButton;
	/**
	 * Each row holds eight cells in column order: 0 selected flag, 1 partner, 2 instance, 3
	 * product, 4 source locator, 5 target locator (these five as KeyNamePair), 6 quantity on hand
	 * as a string and 7 serial text. processMov, removeLine and validateSerial all read these
	 * indexes.
	 */
	private Vector<Vector<Object>> lineData;
	private ListModelTable receiptLineTableModel;
	private WLocatorEditor locatorToEditor;
	private Grid filterMovement;
	private WTableDirEditor organizationPick;
	public WMultiMovementInventory(){
		try {
			zkInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void zkInit() throws Exception{

		//Layout Global Panel
		Borderlayout mainLayout = new Borderlayout();
		form.appendChild(mainLayout);
		
		//Layout North Panel
		North mainPanelNorth = new North();
		mainLayout.appendChild(mainPanelNorth);
		filterMovement = GridFactory.newGridLayout();
		mainPanelNorth.appendChild(filterMovement);
		Rows filterMovementRows = filterMovement.newRows();
		Row filterMovementRow = filterMovementRows.newRow();
		//Serial
		Label serialLabel = new Label(Msg.translate(Env.getCtx(), "SerNo"));
		filterMovementRow.appendChild(serialLabel.rightAlign());
		serialField = new WStringEditor();
		serialField.getComponent().setText("");
		serialField.getComponent().setWidth("96%");
		serialField.setReadWrite(true);
		filterMovementRow.appendChild(serialField.getComponent());
		//Organization
		Label organizationLabel = new Label(Msg.translate(Env.getCtx(), "AD_Org_ID"));
		filterMovementRow.appendChild(organizationLabel.rightAlign());
		// Limits the choices to organizations other than 0 that are not summary organizations,
		// which matches the addLine query's org.issummary = 'N' filter.
		MLookup lookupOrg = MLookupFactory.get (Env.getCtx(), form.getWindowNo(), 839, 19, Env.getLanguage(Env.getCtx()),
				"AD_Org_ID", 0, false, "(AD_Org.AD_Org_ID != 0 AND AD_Org.isSummary = 'N')");
		organizationPick = new WTableDirEditor("AD_Org_ID",true,false,true,lookupOrg);
		organizationPick.getComponent().setWidth("100%");
		// Defaults the organization to the login organization.
		organizationPick.setValue(Env.getAD_Org_ID(Env.getCtx()));
		
		filterMovementRow.appendChild(organizationPick.getComponent());
		//DocType
		Label cDocTypeLabel = new Label(Msg.translate(Env.getCtx(), "C_DocType_ID"));
		filterMovementRow.appendCellChild(cDocTypeLabel);
		// Only document types with base type MMM in the login client are offered.
		MLookup lookupDocT = MLookupFactory.get(Env.getCtx(), form.getWindowNo(), 3125, 19,
				Env.getLanguage(Env.getCtx()), "C_DocType_ID", 0, false,
				"C_DocType.DocBaseType='MMM' AND C_DocType.AD_Client_ID=@#AD_Client_ID@");
		docTypePick = new WTableDirEditor("C_DocType_ID",true,false,true,lookupDocT);
		docTypePick.getComponent().setWidth("100%");
		filterMovementRow.appendChild(docTypePick.getComponent());
		//Locator TO
		Label locatorLabel = new Label(Msg.translate(Env.getCtx(), "M_LocatorTo_ID"));
		filterMovementRow.appendChild(locatorLabel.rightAlign());
		MLocatorLookup lookupLoc = new MLocatorLookup(Env.getCtx(), form.getWindowNo());
		locatorToEditor = new WLocatorEditor("M_LocatorTo_ID", true, false, true, lookupLoc, form.getWindowNo());
		filterMovementRow.appendChild(locatorToEditor.getComponent());
		
		
		filterMovementRow = filterMovementRows.newRow();
		
		//Layout Center panel
		Center mainPanelCenter = new Center();
		mainLayout.appendChild(mainPanelCenter);
		//Table
		receiptLineTable = ListboxFactory.newDataTable();
		lineData =  new Vector<>();
		// Column order must match the lineData indexes. Only the Select column is editable,
		// because its read-only flag is false.
		receiptLineTable.addColumn(Boolean.class,false,Msg.translate(Env.getCtx(), "Select"));
		receiptLineTable.addColumn(KeyNamePair.class, true,Msg.translate(Env.getCtx(), "C_BPartner_ID"));
		receiptLineTable.addColumn(KeyNamePair.class, true,Msg.translate(Env.getCtx(), "M_AttributeSetInstance_ID"));
		receiptLineTable.addColumn(KeyNamePair.class, true,Msg.translate(Env.getCtx(), "M_Product_ID"));
		receiptLineTable.addColumn(KeyNamePair.class, true,Msg.translate(Env.getCtx(), "M_Locator_ID"));
		receiptLineTable.addColumn(KeyNamePair.class, true,Msg.translate(Env.getCtx(), "M_LocatorTo_ID"));
		receiptLineTable.addColumn(String.class,true,Msg.translate(Env.getCtx(), "QtyOnHand"));
		receiptLineTable.addColumn(String.class,true,Msg.translate(Env.getCtx(), "SerNo"));
				
		receiptLineTable.setStyle("text-align: center");
		receiptLineTable.repaint();
		mainPanelCenter.appendChild(receiptLineTable);
		
		//Layout South panel
	  	South mainSouthPanel = new South();
	  	mainLayout.appendChild(mainSouthPanel);
	  	Grid gridSouth = GridFactory.newGridLayout();
	  	mainSouthPanel.appendChild(gridSouth);
	  	Rows gridSouthRows = gridSouth.newRows();
	  	Row gridSouthRow = gridSouthRows.newRow();
	  	Div divLineButton = new Div();
	  	gridSouthRow.appendChild(divLineButton);
	  	//Add Line Button
	  	addLineButton = new Button();
	  	addLineButton.setLabel(Msg.translate(Env.getCtx(), "add"));
	  	divLineButton.appendChild(addLineButton);
	  	//Remove Line Button
	  	removeLineButton = new Button();
	  	removeLineButton.setLabel(Msg.translate(Env.getCtx(), "delete"));
	  	divLineButton.appendChild(removeLineButton);
	  	gridSouthRow.appendChild(new Space());
	  	gridSouthRow.appendChild(new Space());
	  	gridSouthRow.appendChild(new Space());
	  	//Process button
	  	processButton = new Button();
	  	processButton.setLabel("Procesar");
	  	processButton.setStyle("text-align: right");
	  	gridSouthRow.appendChild(processButton);
	  	//Add Event Listeners
	  	addLineButton.addEventListener(Events.ON_CLICK, this);
	  	removeLineButton.addEventListener(Events.ON_CLICK, this);
	  	processButton.addEventListener(Events.ON_CLICK, this);
	  	// Pressing Enter in the serial field adds lines just like the add button.
	  	serialField.getComponent().addEventListener(Events.ON_OK, this);
	}

	@Override
	public void onEvent(Event event) throws Exception {
		if(event.getTarget().equals(addLineButton)){
			addLine();
		}else if(event.getTarget().equals(removeLineButton)){
			removeLine();
		}else if(event.getTarget().equals(processButton)){
			processMov();
		}else if(event.getTarget().equals(serialField.getComponent())){
			addLine();	
		}
	}

	private void processMov() {

		// The document type is checked only here, because addLine already required an organization
		// and a target locator.
		if(docTypePick.getValue()==null){
			throw new AdempiereException("Seleccione un tipo de Documento");
		}
		MMovement movement = null;
		MMovementLine lineMov = null;
		// Iterates over a copy because lineData.remove inside the loop would otherwise modify the
		// vector being walked.
		for (Vector<Object> line : new Vector<>(lineData)) {
			int cbpartner_id = ((KeyNamePair)line.get(1)).getKey();	
			int instance_id = ((KeyNamePair)line.get(2)).getKey();	
			int product_id =  ((KeyNamePair)line.get(3)).getKey();
			int locator_id =  ((KeyNamePair)line.get(4)).getKey();	
			int locatorTo_id =  ((KeyNamePair)line.get(5)).getKey();	
			//Validate Product Locator and Product LocatorTo
			if(locator_id != locatorTo_id){
				// Each row gets its own movement header with a null transaction, so every saveEx
				// commits by itself. If a later row throws, the movements already completed for
				// earlier rows stay saved.
				movement  = new MMovement(Env.getCtx(), 0, null);
				// The organization picked on the form owns the listed locators.
				movement.setAD_Org_ID((int)organizationPick.getValue());
				movement.setC_DocType_ID((int)docTypePick.getValue());
				movement.setC_BPartner_ID(cbpartner_id);
				movement.saveEx();
				lineMov = new MMovementLine(movement);
				lineMov.setM_AttributeSetInstance_ID(instance_id);
				lineMov.setM_Product_ID(product_id);
				lineMov.setM_Locator_ID(locator_id);
				lineMov.setM_LocatorTo_ID(locatorTo_id);
				// Moves the full on-hand quantity stored in column 6; for example, the text "1"
				// becomes BigDecimal 1.
				lineMov.setMovementQty(new BigDecimal(line.get(6).toString()));
				lineMov.saveEx();
				// processIt("CO") completes the movement. A false result is turned into an
				// exception carrying the process message, and on success the saveEx afterwards
				// persists the new status.
				if(!movement.processIt("CO")){
					throw new AdempiereException(movement.getProcessMsg());
				}
				movement.saveEx();
				lineData.remove(line);
			}
		}
		FDialog.info(form.getWindowNo(),form, "","Registros guardados con éxito");
		// Resets the table and lineData to empty and attaches a fresh model, the same way addLine
		// and removeLine rebuild the view.
		receiptLineTable.clearTable();
		lineData =  new Vector<>();
		receiptLineTableModel = new ListModelTable(lineData);
		receiptLineTableModel.addTableModelListener(this);
		receiptLineTable.setModel(receiptLineTableModel);
		receiptLineTable.repaint();
		
		
	}
	/**
	 * Keeps only rows whose Select cell is false. For three rows with the second ticked, two
	 * remain, and the model is then rebuilt over the new vector.
	 */
	private void removeLine(){
		Vector<Vector<Object>> lineDataTemp = new Vector<>();
		for (Vector<Object> line: lineData) {
			if(line.get(0).equals(false)){
				lineDataTemp.add(line);
			}
		}
		receiptLineTable.clearTable();
		lineData = lineDataTemp;
		receiptLineTableModel = new ListModelTable(lineData);
		receiptLineTableModel.addTableModelListener(this);
		receiptLineTable.setModel(receiptLineTableModel);
		receiptLineTable.repaint();
	}
	
	private void addLine(){
		// An empty serial is ignored silently. The locator and organization are then checked by
		// the text their components display.
		if(serialField.getValue()==null || "".equals(serialField.getValue())){
			return;
		}
		if(locatorToEditor.getComponent().getText().equals("")){
			throw new AdempiereException("Debe seleccionar una Ubicación");
		}
		if(organizationPick.getComponent().getText().equals("")){
			throw new AdempiereException("Debe seleccionar una Organización");
		}
		// validateSerial either returns true or throws, so the query runs only for a serial not
		// already in the table.
		if(validateSerial(serialField.getValue().toString())){
			// Finds storage with positive on-hand for the serial in the chosen organization. The
			// partner comes from the receipt of the lowest-numbered inout line using the same
			// instance. Each matching storage row becomes a table line, so a serial stocked in two
			// locators yields two lines.
			PreparedStatement pstmt = DB.prepareStatement("SELECT bp.c_bpartner_id,bp.name as tercero, s.m_attributesetinstance_id, "
					+ "asi.description as Instacia, s.m_product_id, p.name as producto, s.m_locator_id, l.value, s.qtyonhand, l.ad_org_id AS m_locator_ad_org_id "
					+ "FROM m_storage s JOIN m_locator l ON s.m_locator_id = l.m_locator_id JOIN m_product p ON s.m_product_id = p.m_product_id JOIN M_InOutLine iol ON iol.m_inoutline_id = (SELECT MIN(m_inoutline_id) FROM M_InOutLine WHERE m_attributesetinstance_id = s.m_attributesetinstance_id) "
					+ "JOIN m_inout io ON io.m_inout_id = iol.m_inout_id JOIN c_bpartner bp ON bp.c_bpartner_id = io.c_bpartner_id "
					+ "JOIN ad_org org ON org.ad_org_id =l.ad_org_id "
					+ "LEFT JOIN m_attributesetinstance asi ON s.m_attributesetinstance_id = asi.m_attributesetinstance_id  where s.qtyonhand > 0 AND org.issummary = 'N' AND asi.serno= ? AND l.ad_org_id = ? "
					, null);
			try {
				pstmt.setString(1, serialField.getValue().toString());
				pstmt.setInt(2, (int)organizationPick.getValue());
				ResultSet rs = pstmt.executeQuery();
				while (rs.next()) {
					Vector<Object> line =  new Vector<>();	
					lineData.add(line);
					line.add(false);
					// IDs are read as strings and parsed, and each is paired with its display name
					// for the table.
					line.add(new KeyNamePair(Integer.parseInt(rs.getString(1)),rs.getString(2)));
					line.add(new KeyNamePair(Integer.parseInt(rs.getString(3)),rs.getString(4)));
					line.add(new KeyNamePair(Integer.parseInt(rs.getString(5)),rs.getString(6)));
					line.add(new KeyNamePair(Integer.parseInt(rs.getString(7)),rs.getString(8)));
					// Every added row gets the same target locator from the editor as it is at the
					// moment of adding.
					line.add(new KeyNamePair((int)locatorToEditor.getValue(),locatorToEditor.getDisplay()));
					line.add(rs.getString(9));
					line.add(serialField.getComponent().getText());
				}
				rs.close();
				pstmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			// The model is rebuilt even when the query found nothing, so the view always reflects
			// lineData.
			receiptLineTableModel = new ListModelTable(lineData);
			receiptLineTableModel.addTableModelListener(this);
			receiptLineTable.setModel(receiptLineTableModel);
			receiptLineTable.repaint();
		}
		// The field is cleared whether or not lines were added, ready for the next serial.
		serialField.getComponent().setText("");
	}
	
	private boolean validateSerial(String serial){
		//Validate that the serial isn't added to the model 
		for (Vector<Object> line : lineData) {
			// Compares against column 7, which holds the serial field text captured when the row
			// was added. A match clears the field and aborts with an exception.
			if(line.get(7).equals(serial)){
				serialField.setValue("");
				throw new AdempiereException("Serial ya ingresado");
			 }
		}
		return true;
	}
	
	@Override
	public ADForm getForm() {
		return form;
	}

	@Override
	public void tableChanged(WTableModelEvent event) {
	}

}
