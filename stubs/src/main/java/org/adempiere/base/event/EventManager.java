// Stands in for the iDempiere host's event manager.
package org.adempiere.base.event;

import java.util.ArrayList;
import java.util.List;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class EventManager implements IEventManager {
	private static final EventManager instance = new EventManager();
	private final List<Object[]> registrations = new ArrayList<>();

	public static EventManager getInstance() { return instance; }
	public void register(String topic, String tableName, EventHandler handler) { registrations.add(new Object[] { topic, tableName, handler }); }

	/**
	 * Calls the matching handlers at once on the caller's thread, whereas OSGi EventAdmin
	 * postEvent delivers events asynchronously.
	 */
	public void postEvent(Event event) {
		for (Object[] r : registrations)
			if (r[0].equals(event.getTopic()) && r[1].equals(event.getProperty("tableName")))
				((EventHandler) r[2]).handleEvent(event);
	}
}
