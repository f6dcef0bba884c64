// Stands in for the iDempiere host: the login language; the stand-in has only one.
package org.compiere.util;

public class Language {
}
