// Stands in for the iDempiere host's id and name pair.
package org.compiere.util;

public class KeyNamePair {
	private final int key;
	private final String name;

	public KeyNamePair(int key, String name) {
		this.key = key;
		this.name = name;
	}

	public int getKey() { return key; }
	public String toString() { return name; }
}
