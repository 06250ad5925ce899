/*
 * Stand-in for the host framework's context (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Contexto: una colección con clave enlazada a su contexto padre. Lo que no está definido en el
 * contexto se busca en la cadena de padres (operación, proceso, sesión). Al asignar un valor, el
 * dato se escribe en el contexto de la cadena que define su primer tramo; si ninguno lo define, se
 * crea en este.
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

	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		int punto = ruta.indexOf('.');
		String primero = punto < 0 ? ruta : ruta.substring(0, punto);
		Context contexto = this;
		while (contexto != null && contexto.getLocal(primero) == null) {
			contexto = contexto.getParent();
		}
		(contexto != null ? contexto : this).asignarLocal(ruta, valor);
	}

	private void asignarLocal(String ruta, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		super.setValueAt(ruta, valor);
	}

	protected DataElement buscar(String ruta) {
		DataElement elemento = super.buscar(ruta);
		if (elemento == null && parent != null) {
			elemento = parent.buscar(ruta);
		}
		return elemento;
	}
}
