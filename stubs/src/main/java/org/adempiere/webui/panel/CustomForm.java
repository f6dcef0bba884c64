// Stands in for the iDempiere host's custom form.
package org.adempiere.webui.panel;

public class CustomForm extends ADForm {
}
