// Stands in for the iDempiere host's error.
package org.adempiere.exceptions;

public class AdempiereException extends RuntimeException {
	public AdempiereException(String message) { super(message); }
}
