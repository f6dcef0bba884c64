// Stands in for the iDempiere host: its unchecked error.
package org.adempiere.exceptions;

public class AdempiereException extends RuntimeException {
	public AdempiereException(String message) {
		super(message);
	}
}
