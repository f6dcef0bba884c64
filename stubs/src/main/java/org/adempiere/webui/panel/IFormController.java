// Stands in for the iDempiere host's form controller.
package org.adempiere.webui.panel;

public interface IFormController {
	ADForm getForm();
}
