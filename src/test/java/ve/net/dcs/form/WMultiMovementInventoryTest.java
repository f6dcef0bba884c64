/*
 * Drives the movement form without a browser. Widgets are found by class and position, events go
 * straight to onEvent, and each test reloads the sample data and builds a fresh form, so the tests
 * depend on the form's widget order.
 */
package ve.net.dcs.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static ve.net.dcs.TestDatabase.rows;

import java.util.ArrayList;
import java.util.List;

import org.adempiere.base.Host;
import org.adempiere.webui.component.Button;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.CheckEvent;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Textbox;

import ve.net.dcs.TestDatabase;

public class WMultiMovementInventoryTest {
	private WMultiMovementInventory form;

	@BeforeClass
	public static void serve() throws Exception {
		Host.serve(0); // ZK detaches components only in a running web app
	}

	@Before
	public void openForm() throws Exception {
		TestDatabase.reset();
		// Env's context is one static Properties for the whole JVM, so the org is set before each
		// form is built instead of keeping the default 1.
		Env.getCtx().setProperty("#AD_Org_ID", "0");
		form = new WMultiMovementInventory();
	}

	/**
	 * Walks the tree breadth first from the form root and keeps only exact class matches;
	 * find(Label.class), with ZK's Label, leaves out the host Label subclass.
	 */
	private <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		List<Component> components = new ArrayList<>(List.of(form.getForm()));
		for (int i = 0; i < components.size(); components.addAll(components.get(i++).getChildren()))
			if (components.get(i).getClass() == type)
				found.add(type.cast(components.get(i)));
		return found;
	}

	private String add(String serial, int targetLocator) throws Exception {
		find(Combobox.class).get(0).setSelectedIndex(0);
		find(Combobox.class).get(2).setSelectedIndex(targetLocator);
		find(Textbox.class).get(0).setValue(serial);
		form.onEvent(new Event(Events.ON_OK, find(Textbox.class).get(0)));
		return find(Listitem.class).size() + " rows";
	}

	private void click(int button) throws Exception { form.onEvent(new Event(Events.ON_CLICK, find(Button.class).get(button))); }

	@Test
	public void addListsTheSerialsStockOnceAndDeleteDropsTickedRows() throws Exception {
		// Index -1 leaves the target combobox with no selection.
		assertEquals("Debe seleccionar una Ubicación", assertThrows(RuntimeException.class, () -> add("S1", -1)).getMessage());
		assertEquals("2 rows", add("S1", 1));
		// An empty serial changes nothing and raises no error, so there are still 2 rows.
		assertEquals("2 rows", add("", 1));
		assertEquals("Serial ya ingresado", assertThrows(RuntimeException.class, () -> add("S1", 1)).getMessage());

		Checkbox tick = find(Checkbox.class).get(0);
		// setChecked alone fires no ON_CHECK here, so the test calls the listeners directly; they
		// write the tick into the table model.
		tick.setChecked(true);
		for (EventListener<?> listener : tick.getEventListeners(Events.ON_CHECK))
			((EventListener<Event>) listener).onEvent(new CheckEvent(Events.ON_CHECK, tick, true));
		// Button 2 drops the ticked row, so 2 rows become 1.
		click(2);
		assertEquals(1, find(Listitem.class).size());
	}

	@Test
	public void processCompletesOneMovementPerRowOutsideItsTargetLocator() throws Exception {
		add("S1", 1);
		assertEquals("Seleccione un tipo de Documento", assertThrows(RuntimeException.class, () -> click(0)).getMessage());
		find(Combobox.class).get(1).setSelectedIndex(0);
		click(0);
		assertEquals(List.of("(1,1,1,1,CO,1,1,1,1,2,1,2)"), rows("SELECT * FROM m_movement JOIN m_movementline USING (m_movement_id)"));
		assertEquals("Registros guardados con éxito", find(Label.class).get(0).getValue());
		assertEquals(0, find(Listitem.class).size());

		add("S1", 1);
		// Setting every storage row to 1 makes the stub MMovement's check, on hand below
		// MovementQty, fail for the new movement.
		DB.prepareStatement("UPDATE m_storage SET qtyonhand = 1", null).execute();
		assertEquals("Insufficient stock", assertThrows(RuntimeException.class, () -> click(0)).getMessage());
	}
}
