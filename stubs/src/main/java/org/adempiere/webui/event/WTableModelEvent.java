// Stands in for the iDempiere host's table model event.
package org.adempiere.webui.event;

import java.util.EventObject;

public class WTableModelEvent extends EventObject {
	public WTableModelEvent(Object source) { super(source); }
}
