// Stands in for the iDempiere host's login language.
package org.compiere.util;

public class Language {
}
