// Stands in for the iDempiere host's web UI grid rows.
package org.adempiere.webui.component;

public class Rows extends org.zkoss.zul.Rows {
	public Row newRow() {
		Row row = new Row();
		appendChild(row);
		return row;
	}
}
