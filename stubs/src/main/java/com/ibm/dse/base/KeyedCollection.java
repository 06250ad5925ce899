/*
 * Stand-in for the host framework's keyed collection (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

import java.util.Enumeration;
import java.util.LinkedHashMap;

/**
 * Colección de elementos por nombre. Las rutas son nombres separados por puntos; un tramo que
 * llega a una colección indexada se lee como índice de fila ("0", "1", ...). setValueAt crea los
 * campos y las colecciones intermedias que falten; getValueAt devuelve null para un campo no
 * definido y getElementAt lanza DSEObjectNotFoundException.
 */
public class KeyedCollection extends DataElement {

	private final LinkedHashMap elementos = new LinkedHashMap();

	public KeyedCollection() {
	}

	public KeyedCollection(String name) {
		setName(name);
	}

	public Object getValue() {
		return this;
	}

	public Enumeration getElements() {
		return java.util.Collections.enumeration(new java.util.ArrayList(elementos.values()));
	}

	public int size() {
		return elementos.size();
	}

	public void addElement(DataElement elemento) {
		elementos.put(elemento.getName(), elemento);
	}


	/** Elemento directo de esta colección, o null. */
	protected DataElement getLocal(String nombre) {
		return (DataElement) elementos.get(nombre);
	}

	/** Busca la ruta desde esta colección; null si no está definida. */
	protected DataElement buscar(String ruta) {
		DataElement actual = this;
		String[] tramos = ruta.split("\\.");
		for (int i = 0; i < tramos.length && actual != null; i++) {
			if (actual instanceof KeyedCollection) {
				actual = ((KeyedCollection) actual).getLocal(tramos[i]);
			} else if (actual instanceof IndexedCollection) {
				actual = ((IndexedCollection) actual).getFila(tramos[i]);
			} else {
				return null;
			}
		}
		return actual;
	}

	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		DataElement elemento = buscar(ruta);
		if (elemento == null) {
			throw new DSEObjectNotFoundException(ruta);
		}
		return elemento;
	}

	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		DataElement elemento = buscar(ruta);
		return elemento == null ? null : elemento.getValue();
	}

	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		int punto = ruta.lastIndexOf('.');
		DataElement padre = this;
		if (punto >= 0) {
			padre = crearRuta(ruta.substring(0, punto));
		}
		String nombre = ruta.substring(punto + 1);
		if (padre instanceof IndexedCollection) {
			padre = ((IndexedCollection) padre).getFila(nombre);
			if (padre == null) {
				throw new DSEObjectNotFoundException(ruta);
			}
			throw new DSEInvalidArgumentException(ruta);
		}
		if (!(padre instanceof KeyedCollection)) {
			throw new DSEInvalidArgumentException(ruta);
		}
		KeyedCollection kc = (KeyedCollection) padre;
		DataElement elemento = kc.getLocal(nombre);
		if (valor instanceof DataElement && !(elemento instanceof DataField)) {
			((DataElement) valor).setName(nombre);
			kc.addElement((DataElement) valor);
		} else if (elemento instanceof DataField) {
			((DataField) elemento).setValue(valor);
		} else if (elemento == null) {
			DataField campo = new DataField(nombre);
			campo.setValue(valor);
			kc.addElement(campo);
		} else {
			throw new DSEInvalidArgumentException(ruta);
		}
	}

	/** Devuelve la colección de la ruta, creando colecciones con clave donde falten. */
	protected DataElement crearRuta(String ruta) throws DSEObjectNotFoundException {
		DataElement actual = this;
		String[] tramos = ruta.split("\\.");
		for (int i = 0; i < tramos.length; i++) {
			DataElement siguiente;
			if (actual instanceof KeyedCollection) {
				KeyedCollection kc = (KeyedCollection) actual;
				siguiente = kc.getLocal(tramos[i]);
				if (siguiente == null) {
					siguiente = new KeyedCollection(tramos[i]);
					kc.addElement(siguiente);
				}
			} else if (actual instanceof IndexedCollection) {
				siguiente = ((IndexedCollection) actual).getFila(tramos[i]);
			} else {
				siguiente = null;
			}
			if (siguiente == null) {
				throw new DSEObjectNotFoundException(ruta);
			}
			actual = siguiente;
		}
		return actual;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("{");
		java.util.Iterator it = elementos.values().iterator();
		while (it.hasNext()) {
			DataElement e = (DataElement) it.next();
			sb.append(e.getName()).append('=');
			sb.append(e instanceof DataField ? String.valueOf(e.getValue()) : e.toString());
			if (it.hasNext()) {
				sb.append(", ");
			}
		}
		return sb.append('}').toString();
	}
}
