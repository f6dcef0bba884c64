// Stands in for the iDempiere host's form window.
package org.adempiere.webui.panel;

import org.zkoss.zul.Window;

public class ADForm extends Window {
	{
		setHeight("100%");
	}

	public int getWindowNo() { return 0; }
}
