// Stands in for the iDempiere host's table-direct editor: a combobox of keys.
package org.adempiere.webui.editor;

import org.compiere.model.MLookup;
import org.compiere.util.KeyNamePair;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;

public class WTableDirEditor {
	private final Combobox component = new Combobox();

	/**
	 * Ignores columnName and the mandatory, readOnly and updateable flags, which the host's editor
	 * applies.
	 */
	public WTableDirEditor(String columnName, boolean mandatory, boolean readOnly, boolean updateable, MLookup lookup) {
		for (KeyNamePair pair : lookup.getData())
			component.appendItem(pair.toString()).setValue(pair.getKey());
	}

	public Combobox getComponent() { return component; }

	public Object getValue() {
		Comboitem item = component.getSelectedItem();
		return item == null ? null : item.getValue();
	}

	public void setValue(Object value) {
		for (Comboitem item : component.getItems())
			if (item.getValue().equals(value))
				component.setSelectedItem(item);
	}
}
