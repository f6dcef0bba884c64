// Stands in for the iDempiere host's event handler base.
package org.adempiere.base.event;

import org.compiere.model.PO;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public abstract class AbstractEventHandler implements EventHandler {
	private IEventManager eventManager;

	public void bindEventManager(IEventManager eventManager) {
		this.eventManager = eventManager;
		initialize();
	}

	protected abstract void initialize();

	protected abstract void doHandleEvent(Event event);

	protected void registerTableEvent(String topic, String tableName) { eventManager.register(topic, tableName, this); }
	public void handleEvent(Event event) { doHandleEvent(event); }
	protected PO getPO(Event event) { return (PO) event.getProperty("event.data"); }
}
