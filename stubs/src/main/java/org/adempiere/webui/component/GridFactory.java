// Stands in for the iDempiere host's web UI grid factory.
package org.adempiere.webui.component;

public class GridFactory {
	public static Grid newGridLayout() { return new Grid(); }
}
