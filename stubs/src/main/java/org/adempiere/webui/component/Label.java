// Stands in for the iDempiere host's web UI label.
package org.adempiere.webui.component;

public class Label extends org.zkoss.zul.Label {
	public Label(String value) { super(value); }

	public Label rightAlign() { return this; }
}
