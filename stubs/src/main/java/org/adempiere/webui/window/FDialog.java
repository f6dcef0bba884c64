// Stands in for the iDempiere host's dialogs: a highlighted window on the form.
package org.adempiere.webui.window;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Label;
import org.zkoss.zul.Window;

public class FDialog {
	public static void info(int windowNo, Component component, String adMessage, String message) {
		Window window = new Window("Info", "normal", true);
		window.appendChild(new Label(message));
		component.appendChild(window);
		window.doHighlighted();
	}
}
