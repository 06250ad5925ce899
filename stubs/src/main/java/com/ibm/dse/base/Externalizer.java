/*
 * Stand-in for the host framework's externalizer (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Crea elementos de datos a partir de sus definiciones: las filas de las colecciones indexadas
 * son colecciones con clave vacías que admiten cualquier campo, y las definiciones con nombre se
 * leen de la configuración (Settings).
 */
public class Externalizer {

	/**
	 * @param subTag etiqueta de elemento de una colección indexada
	 * @return una fila nueva y vacía
	 */
	public Object convertTagToObject(Object subTag) {
		return new KeyedCollection();
	}

	/**
	 * @param nombre nombre de la definición, p. ej. formatoIdioma
	 * @return el elemento de ese nombre de la configuración
	 */
	public Object readObject(String nombre) throws DSEObjectNotFoundException {
		return Settings.getSettings().getElementAt(nombre);
	}
}
