/*
 * Stand-in for the host framework's process (com.grupobbva.ii.sf.operacion), which cannot be had:
 * the request cycle of a process and its operations. Only the members that the project's code and
 * the host use.
 */
package com.grupobbva.ii.sf.operacion;

import java.util.Hashtable;

import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;

/**
 * Proceso: agrupa operaciones que viven mientras dura la sesión, con un contexto padre del de cada
 * una. Atiende cada petición con el ciclo: prepararExecute, la acción pedida sobre la operación,
 * encadenarOP, actualizarEstado, completarExecute, actualizarUrlData y la página (JSP) definida
 * para la operación a ejecutar en su estado.
 */
public class Proceso extends OperacionPresentacion {

	/** Operaciones creadas en el proceso, por nombre. */
	private final Hashtable operaciones = new Hashtable();

	private OperacionPresentacion operacionInvocada;

	private OperacionPresentacion operacionAEjecutar;

	private Hashtable urlData = new Hashtable();

	private String paginaJsp;

	public Proceso() {
		super();
	}

	public Proceso(String aName) {
		super(aName);
		iniciarProceso();
	}

	public Proceso(String aName, Context aParentContext) {
		super(aName, aParentContext);
		iniciarProceso();
	}

	public Proceso(String aName, String aParentContext) throws DSEObjectNotFoundException {
		super(aName, aParentContext);
		iniciarProceso();
	}

	/** Deja el nombre del proceso en el dato común PrComun.nombrePr. */
	private void iniciarProceso() {
		try {
			getContext().setValueAt("PrComun.nombrePr", getName());
		} catch (Exception e) {
			throw new IllegalStateException(e.toString(), e);
		}
	}

	/**
	 * Atiende una petición sobre una operación del proceso.
	 *
	 * @param op operación nombrada en la petición (ya creada con getOperacion)
	 * @param accion acción a ejecutar sobre ella; null para solo recorrer el ciclo
	 */
	public void atenderPeticion(OperacionPresentacion op, String accion) throws Exception {
		operacionInvocada = op;
		operacionAEjecutar = op;
		paginaJsp = null;
		prepararExecute();
		if (accion != null && accion.length() > 0) {
			op.ejecutarAccion(accion);
		}
		encadenarOP();
		actualizarEstado();
		completarExecute();
		actualizarUrlData();
		paginaJsp = buscarJsp();
	}

	/**
	 * @param nombre nombre de una operación
	 * @return la operación del proceso de ese nombre; se crea (según Definiciones) la primera vez
	 */
	public OperacionPresentacion getOperacion(String nombre) throws Exception {
		OperacionPresentacion op = (OperacionPresentacion) operaciones.get(nombre);
		if (op == null) {
			op = (OperacionPresentacion) Definiciones.crear("operacion", nombre, getContext());
			op.setParent(getContext());
			operaciones.put(nombre, op);
		}
		return op;
	}

	/** Hace de la operación la operación a ejecutar, cuya página se muestra. */
	protected void setOperacionAEjecutar(OperacionPresentacion op) {
		operacionAEjecutar = op;
	}

	public OperacionPresentacion getOperacionAEjecutar() {
		return operacionAEjecutar;
	}

	public String getNombreOperacionAEjecutar() {
		return operacionAEjecutar == null ? null : operacionAEjecutar.getName();
	}

	/** @return la operación nombrada en la petición */
	public OperacionPresentacion getOperacionInvocada() {
		return operacionInvocada;
	}

	public void setUrlData(Hashtable urlData) {
		this.urlData = urlData;
	}

	/** @return la tabla de url de la página */
	public Hashtable getUrlData() {
		return urlData;
	}

	/**
	 * @return la página definida para la operación a ejecutar en su estado actual, o null
	 */
	protected String buscarJsp() {
		if (operacionAEjecutar == null) {
			return null;
		}
		return Definiciones.getJsp(getName(), operacionAEjecutar.getName(), operacionAEjecutar.getEstado());
	}

	/** @return la página que muestra la última petición atendida */
	public String getPaginaJsp() {
		return paginaJsp;
	}

	public void prepararExecute() throws BbvaNGException {
	}

	public void encadenarOP() throws BbvaException {
	}

	public void actualizarEstado() {
	}

	public void completarExecute() throws BbvaException {
	}

	public void actualizarUrlData() {
	}
}
