// Stands in for the iDempiere host's web UI table factory.
package org.adempiere.webui.component;

public class ListboxFactory {
	public static WListbox newDataTable() { return new WListbox(); }
}
