/*
 * Stand-in for the host framework's back-end ("multichannel") operation
 * (com.grupobbva.ii.sf.operacion), which cannot be had. Only the members that the project's code
 * uses.
 */
package com.grupobbva.ii.sf.operacion;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.KeyedCollection;

/**
 * Operación multicanal: trabaja sobre sus datos, la colección <code>&lt;om&gt;-data</code> del
 * contexto de la operación que la crea, con las subcolecciones <code>entrada</code> y
 * <code>salida</code>. Las rutas son relativas a esos datos ("entrada.codigoCliente").
 */
public abstract class OperacionMulticanal {

	private String name;

	private KeyedCollection datos = new KeyedCollection();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** @return la colección <code>&lt;om&gt;-data</code> */
	public KeyedCollection getDatos() {
		return datos;
	}

	public void setDatos(KeyedCollection datos) {
		this.datos = datos;
	}

	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		return datos.getValueAt(ruta);
	}

	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		datos.setValueAt(ruta, valor);
	}

	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		return datos.getElementAt(ruta);
	}

	/**
	 * Ejecuta la operación: lee <code>entrada</code> y deja el resultado en <code>salida</code>.
	 */
	public abstract void execute() throws Exception;
}
