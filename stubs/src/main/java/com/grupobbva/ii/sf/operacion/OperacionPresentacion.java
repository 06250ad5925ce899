/*
 * Stand-in for the host framework's presentation operation (com.grupobbva.ii.sf.operacion), which
 * cannot be had. Only the members that the project's code and the request cycle use.
 */
package com.grupobbva.ii.sf.operacion;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;

/**
 * Operación de presentación: un nombre, un estado, la última acción ejecutada y un contexto cuyo
 * padre es el del proceso (y el de este, la sesión). Las acciones son sus métodos públicos sin
 * argumentos, que se ejecutan por nombre.
 */
public class OperacionPresentacion {

	/** Contextos vivos por nombre, para los constructores que nombran el contexto padre. */
	private static final Hashtable CONTEXTOS = new Hashtable();

	private String name;

	private Context context;

	private String estado = "0";

	private String accion;

	public OperacionPresentacion() {
		iniciar(null, null);
	}

	public OperacionPresentacion(String aName) {
		iniciar(aName, null);
	}

	public OperacionPresentacion(String aName, Context aParentContext) {
		iniciar(aName, aParentContext);
	}

	public OperacionPresentacion(String aName, String aParentContext) throws DSEObjectNotFoundException {
		Context padre = (Context) CONTEXTOS.get(aParentContext);
		if (padre == null) {
			throw new DSEObjectNotFoundException(aParentContext);
		}
		iniciar(aName, padre);
	}

	/**
	 * Crea el contexto con los datos definidos para el nombre (Definiciones "datos.").
	 */
	private void iniciar(String aName, Context padre) {
		name = aName;
		context = new Context(aName, padre);
		try {
			Definiciones.definirDatos(aName, context);
		} catch (Exception e) {
			throw new IllegalStateException("Datos mal definidos para " + aName + ": " + e, e);
		}
		if (aName != null) {
			CONTEXTOS.put(aName, context);
		}
	}

	public String getName() {
		return name;
	}

	public Context getContext() {
		return context;
	}

	/** Enlaza el contexto con el de su padre (proceso o sesión). */
	public void setParent(Context padre) {
		context.setParent(padre);
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	/** @return la última acción ejecutada en la operación */
	public String getAccion() {
		return accion;
	}

	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		return context.getValueAt(ruta);
	}

	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		context.setValueAt(ruta, valor);
	}

	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		return context.getElementAt(ruta);
	}

	/**
	 * @return el contexto de la sesión: el último de la cadena de padres
	 */
	protected Context getContextoSesion() {
		Context c = context;
		while (c.getParent() != null) {
			c = c.getParent();
		}
		return c;
	}

	/**
	 * @param clave nombre de un dato de la sesión
	 * @return su valor, o null si la sesión no lo tiene
	 */
	public Object getDato(String clave) {
		try {
			return getContextoSesion().getValueAt(clave);
		} catch (DSEObjectNotFoundException e) {
			return null;
		}
	}

	/**
	 * Guarda un dato en la sesión, que lo ven el proceso y todas sus operaciones.
	 */
	public void setDato(String clave, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		getContextoSesion().setValueAt(clave, valor);
	}

	/**
	 * Ejecuta la acción: el método público sin argumentos de ese nombre. La acción queda como la
	 * última ejecutada antes de empezar, y sus excepciones llegan tal cual al llamador.
	 */
	public void ejecutarAccion(String unaAccion) throws Exception {
		accion = unaAccion;
		Method metodo;
		try {
			metodo = getClass().getMethod(unaAccion);
		} catch (NoSuchMethodException e) {
			throw new DSEObjectNotFoundException("La operacion " + name + " no tiene la accion " + unaAccion);
		}
		try {
			metodo.invoke(this);
		} catch (InvocationTargetException e) {
			Throwable causa = e.getCause();
			if (causa instanceof Exception) {
				throw (Exception) causa;
			}
			throw (Error) causa;
		}
	}
}
