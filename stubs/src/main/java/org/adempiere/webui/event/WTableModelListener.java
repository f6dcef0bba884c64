// Stands in for the iDempiere host's table model listener.
package org.adempiere.webui.event;

public interface WTableModelListener {
	void tableChanged(WTableModelEvent event);
}
