// Stands in for the iDempiere host's web UI grid row.
package org.adempiere.webui.component;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Cell;

public class Row extends org.zkoss.zul.Row {
	public void appendCellChild(Component child) {
		appendChild(new Cell());
		getLastChild().appendChild(child);
	}
}
