/*
 * Stand-in for the host framework's DSEException (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Base de las excepciones comprobadas del marco de datos.
 */
public class DSEException extends Exception {

	public DSEException(String mensaje) {
		super(mensaje);
	}
}
