// Stands in for the iDempiere host's text editor.
package org.adempiere.webui.editor;

import org.zkoss.zul.Textbox;

public class WStringEditor {
	private final Textbox component = new Textbox();

	public Textbox getComponent() { return component; }
	public void setReadWrite(boolean readWrite) { component.setReadonly(!readWrite); }
	public Object getValue() { return component.getValue(); }
	public void setValue(Object value) { component.setValue((String) value); }
}
