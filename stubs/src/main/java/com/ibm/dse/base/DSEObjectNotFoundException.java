/*
 * Stand-in for the host framework's DSEObjectNotFoundException (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Excepción comprobada del marco de datos.
 */
public class DSEObjectNotFoundException extends DSEException {

	public DSEObjectNotFoundException(String mensaje) {
		super(mensaje);
	}
}
