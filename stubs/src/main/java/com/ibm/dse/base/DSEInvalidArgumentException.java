/*
 * Stand-in for the host framework's DSEInvalidArgumentException (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Excepción comprobada del marco de datos.
 */
public class DSEInvalidArgumentException extends DSEException {

	public DSEInvalidArgumentException(String mensaje) {
		super(mensaje);
	}
}
