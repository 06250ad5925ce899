/*
 * Stand-in for the host framework's indexed collection (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

/**
 * Colección indexada de filas. Las filas se llaman por su posición ("0", "1", ...), y se
 * renombran al quitar una.
 */
public class IndexedCollection extends DataElement {

	private final java.util.Vector filas = new java.util.Vector();

	public IndexedCollection() {
	}

	public IndexedCollection(String name) {
		setName(name);
	}

	public Object getValue() {
		return this;
	}

	public int size() {
		return filas.size();
	}

	public DataElement getElementAt(int indice) {
		return (DataElement) filas.elementAt(indice);
	}

	/**
	 * @param ruta índice de la fila, seguido si acaso de una ruta dentro de ella ("2.campo")
	 */
	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		int punto = ruta.indexOf('.');
		DataElement fila = getFila(punto < 0 ? ruta : ruta.substring(0, punto));
		if (fila != null && punto >= 0) {
			fila = fila instanceof KeyedCollection ? ((KeyedCollection) fila).buscar(ruta.substring(punto + 1)) : null;
		}
		if (fila == null) {
			throw new DSEObjectNotFoundException(ruta);
		}
		return fila;
	}

	DataElement getFila(String indice) {
		try {
			int i = Integer.parseInt(indice);
			return i >= 0 && i < filas.size() ? (DataElement) filas.elementAt(i) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public void addElement(DataElement fila) {
		fila.setName(String.valueOf(filas.size()));
		filas.addElement(fila);
	}

	public void removeElementAt(int indice) {
		filas.removeElementAt(indice);
		renumerar();
	}

	public void removeAll() {
		filas.removeAllElements();
	}

	private void renumerar() {
		for (int i = 0; i < filas.size(); i++) {
			((DataElement) filas.elementAt(i)).setName(String.valueOf(i));
		}
	}

	/** Etiqueta de las filas: filas con clave que admiten cualquier campo. */
	public Object getElementSubTag() {
		return "kColl";
	}

	public String toString() {
		return filas.toString();
	}
}
