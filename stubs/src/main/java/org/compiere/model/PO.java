// Stands in for the iDempiere host's persistent row of a table keyed by <Table>_ID.
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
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
	private final String tableName, keyColumn, trxName;
	private final Map<String, Object> values = new HashMap<>();

	protected PO(Properties ctx, String tableName, int id, String trxName) {
		this.ctx = ctx;
		this.tableName = tableName;
		this.keyColumn = tableName.toLowerCase() + "_id";
		this.trxName = trxName;
		if (id != 0 && !run("SELECT * FROM " + tableName + " WHERE " + keyColumn + " = ?", List.of(id)))
			throw new AdempiereException(tableName + " " + id + " not found");
	}

	protected boolean run(String sql, List<Object> parameters) {
		try (PreparedStatement pstmt = DB.prepareStatement(sql, trxName)) {
			for (int i = 0; i < parameters.size(); i++)
				pstmt.setObject(i + 1, parameters.get(i));
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next())
				return false;
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				values.put(rs.getMetaData().getColumnName(i), rs.getObject(i));
			return true;
		} catch (SQLException e) {
			throw new AdempiereException(e.getMessage());
		}
	}

	protected Object get_Value(String column) { return values.get(column.toLowerCase()); }

	protected int get_ValueAsInt(String column) {
		Object value = get_Value(column);
		return value == null ? 0 : ((Number) value).intValue();
	}

	/**
	 * Accepts any column name, lower-cased, and save writes it out; the host's set_Value refuses a
	 * column its table lacks.
	 */
	public void set_Value(String column, Object value) { values.put(column.toLowerCase(), value); }
	public int get_ID() { return get_ValueAsInt(keyColumn); }
	public String get_TableName() { return tableName; }
	public String get_TrxName() { return trxName; }
	public Properties getCtx() { return ctx; }
	public int getAD_Org_ID() { return get_ValueAsInt("AD_Org_ID"); }
	public void setAD_Org_ID(int AD_Org_ID) { set_Value("AD_Org_ID", AD_Org_ID); }

	public boolean save() {
		int id = get_ID();
		Map<String, Object> row = new HashMap<>(values);
		row.remove(keyColumn);
		List<String> columns = new ArrayList<>(row.keySet());
		List<Object> parameters = new ArrayList<>(row.values());
		// New keys are MAX+1 of the table, where the host draws a sequence number.
		if (id == 0)
			return run("INSERT INTO " + tableName + " (" + String.join(",", columns) + "," + keyColumn + ") SELECT "
					+ "?,".repeat(columns.size()) + "COALESCE(MAX(" + keyColumn + "),0)+1 FROM " + tableName + " RETURNING *", parameters);
		parameters.add(id);
		return run("UPDATE " + tableName + " SET " + String.join("=?,", columns) + "=? WHERE " + keyColumn + "=? RETURNING *", parameters);
	}

	public void saveEx() {
		if (!save())
			throw new AdempiereException(tableName + " not saved");
	}

	public boolean processIt(String action) {
		// Fires only the before-prepare event, for any action, then sets DocStatus in memory; the
		// host runs its document engine and saves.
		EventManager.getInstance().postEvent(new Event(IEventTopics.DOC_BEFORE_PREPARE,
				Map.of("tableName", tableName, "event.data", this)));
		set_Value("DocStatus", "CO".equals(action) ? "CO" : "IP");
		return true;
	}
}
