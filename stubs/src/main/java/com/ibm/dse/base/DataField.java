/*
 * Stand-in for the host framework's data field (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Campo de datos: un nombre y un valor de cualquier tipo.
 */
public class DataField extends DataElement {

	private Object value;

	public DataField() {
	}

	public DataField(String name) {
		setName(name);
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
