// Stands in for the iDempiere host's web UI data table, rendering its rows itself.
package org.adempiere.webui.component;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listhead;
import org.zkoss.zul.Listheader;
import org.zkoss.zul.Listitem;

public class WListbox extends Listbox {
	private final List<Boolean> checkboxes = new ArrayList<>();
	private ListModelTable model;

	public void addColumn(Class<?> type, boolean readOnly, String header) {
		if (getListhead() == null)
			appendChild(new Listhead());
		getListhead().appendChild(new Listheader(header));
		checkboxes.add(!readOnly && type == Boolean.class);
	}

	/**
	 * setModel only stores the model, and rows appear only on repaint; a ZK Listbox given a model
	 * renders from it itself.
	 */
	public void setModel(ListModelTable model) { this.model = model; }
	public void clearTable() { getItems().clear(); }

	public void repaint() {
		clearTable();
		for (int row = 0; model != null && row < model.getSize(); row++) {
			Listitem item = new Listitem();
			appendChild(item);
			for (int column = 0; column < checkboxes.size(); column++) {
				Object value = model.getElementAt(row).get(column);
				Listcell cell = new Listcell(checkboxes.get(column) ? "" : String.valueOf(value));
				item.appendChild(cell);
				if (checkboxes.get(column)) {
					Checkbox checkbox = new Checkbox();
					checkbox.setChecked((Boolean) value);
					int r = row, c = column;
					checkbox.addEventListener(Events.ON_CHECK, event -> model.setValueAt(checkbox.isChecked(), r, c));
					cell.appendChild(checkbox);
				}
			}
		}
	}
}
