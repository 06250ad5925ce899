/*
 * Stand-in for the host framework's java.util.Vector subclass (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Vector del marco.
 */
public class Vector extends java.util.Vector {

	public Vector() {
		super();
	}

	public Vector(int capacidad) {
		super(capacidad);
	}
}
