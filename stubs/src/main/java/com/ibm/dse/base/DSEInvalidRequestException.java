/*
 * Stand-in for the host framework's DSEInvalidRequestException (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Excepción comprobada del marco de datos.
 */
public class DSEInvalidRequestException extends DSEException {

	public DSEInvalidRequestException(String mensaje) {
		super(mensaje);
	}
}
