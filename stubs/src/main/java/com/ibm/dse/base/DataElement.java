/*
 * Stand-in for the host framework's data element (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Elemento de datos con nombre: campo, colección con clave o colección indexada.
 */
public abstract class DataElement {

	private static final Externalizer EXTERNALIZER = new Externalizer();

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public abstract Object getValue();

	public static Externalizer getExternalizer() {
		return EXTERNALIZER;
	}
}
