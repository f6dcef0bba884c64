// Stands in for the iDempiere host's table model, over the very row vectors it is given.
package org.adempiere.webui.component;

import java.util.List;
import java.util.Vector;

import org.adempiere.webui.event.WTableModelListener;
import org.zkoss.zul.ListModelList;

public class ListModelTable extends ListModelList<Vector<Object>> {
	public ListModelTable(List<Vector<Object>> rows) { super(rows, true); }
	public void addTableModelListener(WTableModelListener listener) {}
	public void setValueAt(Object value, int row, int column) { getElementAt(row).set(column, value); }
}
