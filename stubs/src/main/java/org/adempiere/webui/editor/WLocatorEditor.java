// Stands in for the iDempiere host's locator editor.
package org.adempiere.webui.editor;

import org.compiere.model.MLocatorLookup;

public class WLocatorEditor extends WTableDirEditor {
	/**
	 * This editor is a combobox of locators, while the host's editor opens a dialog.
	 */
	public WLocatorEditor(String columnName, boolean mandatory, boolean readOnly, boolean updateable, MLocatorLookup lookup, int windowNo) { super(columnName, mandatory, readOnly, updateable, lookup); }
	public String getDisplay() { return getComponent().getText(); }
}
