// Stands in for the iDempiere host: delivers each posted event to the handlers registered
// for its topic and table, in the caller's thread.
package org.adempiere.base.event;

import java.util.ArrayList;
import java.util.List;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class EventManager implements IEventManager {
	public static final String TABLE_NAME = "tableName";
	public static final String EVENT_DATA = "event.data";
	private static final EventManager instance = new EventManager();
	private final List<Object[]> registrations = new ArrayList<>();

	public static EventManager getInstance() {
		return instance;
	}

	public synchronized void register(String topic, String tableName, EventHandler handler) {
		registrations.add(new Object[] { topic, tableName, handler });
	}

	public synchronized void postEvent(Event event) {
		for (Object[] r : registrations)
			if (r[0].equals(event.getTopic()) && r[1].equals(event.getProperty(TABLE_NAME)))
				((EventHandler) r[2]).handleEvent(event);
	}
}
