/*
 * Stand-in for the host framework's java.util.Hashtable subclass (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Tabla hash del marco; se entrega a Proceso.setUrlData.
 */
public class Hashtable extends java.util.Hashtable {
}
