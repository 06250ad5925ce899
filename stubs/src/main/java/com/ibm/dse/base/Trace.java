/*
 * Stand-in for the host framework's trace facility (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Traza del marco: escribe en la salida de error cuando la propiedad del sistema
 * <code>dse.trace</code> vale true.
 */
public class Trace {

	public static void trace(int nivel, String mensaje) {
		if (Boolean.getBoolean("dse.trace")) {
			System.err.println("[" + nivel + "] " + mensaje);
		}
	}
}
