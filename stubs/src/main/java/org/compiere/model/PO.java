// Stands in for the iDempiere host: one persistent row of a table keyed by <Table>_ID. The
// document engine's part is only to post DOC_BEFORE_PREPARE and record the resulting DocStatus.
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.adempiere.base.event.EventManager;
import org.adempiere.base.event.IEventTopics;
import org.adempiere.exceptions.AdempiereException;
import org.compiere.util.DB;
import org.osgi.service.event.Event;

public abstract class PO {
	private final Properties ctx;
	private final String tableName;
	private final String trxName;
	private final Map<String, Object> values = new LinkedHashMap<>();

	protected PO(Properties ctx, String tableName, int id, String trxName) {
		this.ctx = ctx;
		this.tableName = tableName;
		this.trxName = trxName;
		if (id == 0)
			return;
		try {
			PreparedStatement pstmt = DB.prepareStatement("SELECT * FROM " + tableName + " WHERE " + keyColumn() + " = ?", trxName);
			pstmt.setInt(1, id);
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next())
				throw new AdempiereException(tableName + " " + id + " not found");
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				values.put(rs.getMetaData().getColumnName(i), rs.getObject(i));
		} catch (SQLException e) {
			throw new AdempiereException(e.getMessage());
		}
	}

	private String keyColumn() {
		return tableName.toLowerCase() + "_id";
	}

	protected Object get_Value(String column) {
		return values.get(column.toLowerCase());
	}

	protected int get_ValueAsInt(String column) {
		Object value = get_Value(column);
		return value == null ? 0 : ((Number) value).intValue();
	}

	public void set_Value(String column, Object value) {
		values.put(column.toLowerCase(), value);
	}

	public int get_ID() {
		return get_ValueAsInt(keyColumn());
	}

	public String get_TableName() {
		return tableName;
	}

	public String get_TrxName() {
		return trxName;
	}

	public Properties getCtx() {
		return ctx;
	}

	public int getAD_Org_ID() {
		return get_ValueAsInt("AD_Org_ID");
	}

	public void setAD_Org_ID(int AD_Org_ID) {
		set_Value("AD_Org_ID", AD_Org_ID);
	}

	/** Inserts the row with the next free id, or updates it; values go as parameters. */
	public boolean save() {
		List<String> columns = new ArrayList<>(values.keySet());
		columns.remove(keyColumn());
		int id = get_ID();
		String sql;
		if (id == 0)
			sql = "INSERT INTO " + tableName + " (" + String.join(",", columns) + (columns.isEmpty() ? "" : ",") + keyColumn()
					+ ") SELECT " + "?,".repeat(columns.size()) + "COALESCE(MAX(" + keyColumn() + "),0)+1 FROM " + tableName
					+ " RETURNING " + keyColumn();
		else
			sql = "UPDATE " + tableName + " SET " + String.join("=?,", columns) + "=? WHERE " + keyColumn() + "=? RETURNING " + keyColumn();
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			for (int i = 0; i < columns.size(); i++)
				pstmt.setObject(i + 1, values.get(columns.get(i)));
			if (id != 0)
				pstmt.setInt(columns.size() + 1, id);
			ResultSet rs = pstmt.executeQuery();
			rs.next();
			values.put(keyColumn(), rs.getInt(1));
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void saveEx() {
		if (!save())
			throw new AdempiereException("Could not save " + tableName);
	}

	/** Prepares the document, then records the status that the action leads to. */
	public boolean processIt(String action) {
		EventManager.getInstance().postEvent(new Event(IEventTopics.DOC_BEFORE_PREPARE,
				Map.of(EventManager.TABLE_NAME, tableName, EventManager.EVENT_DATA, this)));
		set_Value("DocStatus", "CO".equals(action) ? "CO" : "IP");
		return true;
	}
}
