package tlcl.utilidades;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

/**
 * Operaciones sobre una colección indexada de filas con clave.
 */
public class TLCLIndexedCollectionCash {

	private final IndexedCollection coleccion;

	public TLCLIndexedCollectionCash(IndexedCollection coleccion) {
		this.coleccion = coleccion;
	}

	/**
	 * Ordena las filas de la colección, en ella misma, por el texto de un campo.
	 *
	 * @param campo nombre del campo de cada fila
	 */
	public void sort(final String campo) throws Exception {
		// Rows are copied out first because the collection is emptied and refilled at the end.
		List filas = new ArrayList();
		for (int i = 0; i < coleccion.size(); i++) {
			filas.add(coleccion.getElementAt(i));
		}
		final List claves = new ArrayList();
		for (int i = 0; i < filas.size(); i++) {
			Object valor = ((KeyedCollection) filas.get(i)).getValueAt(campo);
			// A null value sorts as empty text, ahead of any non-empty key.
			claves.add(valor == null ? "" : valor.toString());
		}
		// Indexes are sorted against the precomputed keys, so each field is read only once.
		// Collections.sort is stable, so equal keys keep their order.
		List orden = new ArrayList();
		for (int i = 0; i < filas.size(); i++) {
			orden.add(Integer.valueOf(i));
		}
		Collections.sort(orden, new Comparator() {
			public int compare(Object a, Object b) {
				return ((String) claves.get(((Integer) a).intValue())).compareTo((String) claves.get(((Integer) b).intValue()));
			}
		});
		coleccion.removeAll();
		for (int i = 0; i < orden.size(); i++) {
			coleccion.addElement((DataElement) filas.get(((Integer) orden.get(i)).intValue()));
		}
	}
}
