/*
 * Stand-in for the host framework's context (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Contexto: una colección con clave enlazada a su contexto padre. Lo que no está definido en el
 * contexto se busca en la cadena de padres (operación, proceso, sesión).
 */
public class Context extends KeyedCollection {

	private Context parent;

	public Context(String name, Context parent) {
		super(name);
		this.parent = parent;
	}

	public Context getParent() {
		return parent;
	}

	public void setParent(Context parent) {
		this.parent = parent;
	}

	protected DataElement buscar(String ruta) {
		DataElement elemento = super.buscar(ruta);
		if (elemento == null && parent != null) {
			elemento = parent.buscar(ruta);
		}
		return elemento;
	}
}
