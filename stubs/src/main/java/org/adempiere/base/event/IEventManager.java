// Stands in for the iDempiere host's event manager service.
package org.adempiere.base.event;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public interface IEventManager {
	void register(String topic, String tableName, EventHandler handler);

	void postEvent(Event event);
}
