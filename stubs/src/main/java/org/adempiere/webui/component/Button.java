// Stands in for the iDempiere host's web UI button.
package org.adempiere.webui.component;

public class Button extends org.zkoss.zul.Button {
}
