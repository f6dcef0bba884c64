// Stands in for the iDempiere host's web UI grid.
package org.adempiere.webui.component;

public class Grid extends org.zkoss.zul.Grid {
	public Rows newRows() {
		appendChild(new Rows());
		return (Rows) getRows();
	}
}
