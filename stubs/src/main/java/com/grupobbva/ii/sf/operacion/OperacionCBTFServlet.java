/*
 * Stand-in for the host framework's servlet (OperacionCBTFServlet), which cannot be had: a
 * command-line program that plays the servlet of the application's URLs. Only what the request
 * cycle of the web layer needs.
 */
package com.grupobbva.ii.sf.operacion;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;

import com.grupobbva.ii.sf.base.BbvaException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

/**
 * Servlet de operaciones en línea de órdenes. Cada petición es la consulta de una URL
 * (<code>[OperacionCBTFServlet?]proceso=P&amp;operacion=O[&amp;accion=A][&amp;estado=E][&amp;k=v]...</code>),
 * una por argumento o, sin argumentos, una por línea de la entrada estándar. Una ejecución es una
 * sesión: los procesos y sus operaciones siguen vivos entre peticiones. Los datos de la sesión
 * (usuario conectado) son las claves <code>sesion.*</code> de la configuración.
 * <p>
 * Por petición: crea o recupera el proceso y la operación por su nombre (Definiciones), pone
 * los parámetros <code>k=v</code> en el contexto de la operación, fija su estado si se da
 * <code>estado</code>, atiende la petición (ciclo del proceso) e imprime el estado del proceso y
 * de la operación a ejecutar, la página JSP, la tabla urlData, el contexto de la operación y el
 * código de error de una BbvaException.
 */
public class OperacionCBTFServlet {

	private final Context sesion;

	private final Hashtable procesos = new Hashtable();

	/**
	 * Abre una sesión con los datos <code>sesion.*</code> de la configuración.
	 */
	public OperacionCBTFServlet() throws Exception {
		sesion = new Context("sesion", null);
		Object datos = Settings.getSettings().getValueAt("sesion");
		if (datos instanceof KeyedCollection) {
			for (Enumeration e = ((KeyedCollection) datos).getElements(); e.hasMoreElements();) {
				DataElement dato = (DataElement) e.nextElement();
				sesion.setValueAt(dato.getName(), dato.getValue());
			}
		}
	}

	/** @return el contexto de la sesión */
	public Context getSesion() {
		return sesion;
	}

	/**
	 * @param nombre nombre de un proceso
	 * @return el proceso de la sesión con ese nombre; se crea (según Definiciones) la primera vez
	 */
	public Proceso getProceso(String nombre) throws Exception {
		Proceso proceso = (Proceso) procesos.get(nombre);
		if (proceso == null) {
			proceso = (Proceso) Definiciones.crear("proceso", nombre, sesion);
			proceso.setParent(sesion);
			procesos.put(nombre, proceso);
		}
		return proceso;
	}

	/**
	 * Atiende una petición.
	 *
	 * @param peticion consulta de la URL
	 * @return el texto que se imprime para ella
	 */
	public String atender(String peticion) {
		StringBuffer sb = new StringBuffer("> ").append(peticion).append('\n');
		Proceso proceso = null;
		boolean enCiclo = false;
		try {
			String consulta = peticion.trim();
			int interrogacion = consulta.indexOf('?');
			if (interrogacion >= 0) {
				consulta = consulta.substring(interrogacion + 1);
			}
			TreeMap parametros = new TreeMap();
			java.util.Vector orden = new java.util.Vector();
			String[] pares = consulta.split("&");
			for (int i = 0; i < pares.length; i++) {
				if (pares[i].length() == 0) {
					continue;
				}
				int igual = pares[i].indexOf('=');
				String clave = URLDecoder.decode(igual < 0 ? pares[i] : pares[i].substring(0, igual), "UTF-8");
				String valor = igual < 0 ? "" : URLDecoder.decode(pares[i].substring(igual + 1), "UTF-8");
				parametros.put(clave, valor);
				orden.addElement(clave);
			}
			String nombreProceso = (String) parametros.get("proceso");
			String nombreOperacion = (String) parametros.get("operacion");
			if (nombreProceso == null || nombreOperacion == null) {
				throw new IllegalArgumentException("La peticion necesita proceso y operacion");
			}
			proceso = getProceso(nombreProceso);
			OperacionPresentacion op = proceso.getOperacion(nombreOperacion);
			for (int i = 0; i < orden.size(); i++) {
				String clave = (String) orden.elementAt(i);
				if (clave.equals("proceso") || clave.equals("operacion") || clave.equals("accion")) {
					continue;
				}
				if (clave.equals("estado")) {
					op.setEstado((String) parametros.get(clave));
				} else {
					op.setValueAt(clave, parametros.get(clave));
				}
			}
			enCiclo = true;
			proceso.atenderPeticion(op, (String) parametros.get("accion"));
			imprimir(sb, proceso);
		} catch (BbvaException e) {
			if (enCiclo) {
				imprimir(sb, proceso);
			}
			sb.append("error ").append(e.getCodeError()).append('\n');
		} catch (Exception e) {
			if (enCiclo) {
				imprimir(sb, proceso);
			}
			sb.append("error ").append(e).append('\n');
		}
		return sb.toString();
	}

	private void imprimir(StringBuffer sb, Proceso proceso) {
		OperacionPresentacion op = proceso.getOperacionAEjecutar();
		sb.append("proceso ").append(proceso.getName()).append(" estado ").append(proceso.getEstado()).append('\n');
		sb.append("operacion ").append(op.getName()).append(" estado ").append(op.getEstado()).append('\n');
		sb.append("jsp ").append(proceso.getPaginaJsp() == null ? "-" : proceso.getPaginaJsp()).append('\n');
		sb.append("urlData\n");
		TreeMap urls = new TreeMap(proceso.getUrlData());
		for (java.util.Iterator it = urls.keySet().iterator(); it.hasNext();) {
			Object clave = it.next();
			sb.append("  ").append(clave).append(" = ").append(urls.get(clave)).append('\n');
		}
		sb.append("contexto ").append(op.getContext()).append('\n');
	}

	/**
	 * Ejecuta una sesión: una petición por argumento o, si no hay, una por línea de la entrada
	 * estándar (las líneas vacías y las que empiezan por # se saltan).
	 */
	public static void main(String[] args) throws Exception {
		OperacionCBTFServlet servlet = new OperacionCBTFServlet();
		if (args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				System.out.print(servlet.atender(args[i]));
			}
		} else {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
			String linea;
			while ((linea = in.readLine()) != null) {
				if (linea.trim().length() > 0 && !linea.trim().startsWith("#")) {
					System.out.print(servlet.atender(linea));
				}
			}
		}
	}
}
