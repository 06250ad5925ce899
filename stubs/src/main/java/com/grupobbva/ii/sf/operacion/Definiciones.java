/*
 * Stand-in for the host framework's definitions of processes, operations and back-end operations
 * (com.grupobbva.ii.sf.operacion), which cannot be had: the registry of names is the file
 * src/main/resources/dse/definiciones.properties. Only what the request cycle uses.
 */
package com.grupobbva.ii.sf.operacion;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

/**
 * Registro de nombres del marco, leído del recurso <code>dse/definiciones.properties</code>:
 * <ul>
 * <li><code>proceso.&lt;nombre&gt;</code>, <code>operacion.&lt;nombre&gt;</code>,
 * <code>om.&lt;nombre&gt;</code>: clase de cada proceso, operación y operación multicanal;
 * <code>operacion.*</code> es la clase de las operaciones sin clase propia.</li>
 * <li><code>datos.&lt;nombre&gt;</code>: datos que define el contexto de ese proceso u operación,
 * separados por comas: <code>campo</code>, <code>nombre:iColl</code> (colección indexada) o
 * <code>nombre:kColl</code> (colección con clave).</li>
 * <li><code>jsp.&lt;proceso&gt;.&lt;operacion&gt;.&lt;estado&gt;</code> o
 * <code>jsp.&lt;operacion&gt;.&lt;estado&gt;</code>: página de la operación en ese estado.</li>
 * </ul>
 */
public class Definiciones {

	private static Properties definiciones;

	private static synchronized Properties getDefiniciones() {
		if (definiciones == null) {
			Properties p = new Properties();
			try (InputStream in = Definiciones.class.getClassLoader().getResourceAsStream("dse/definiciones.properties")) {
				if (in != null) {
					try (Reader r = new InputStreamReader(in, "UTF-8")) {
						p.load(r);
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("No se pueden leer las definiciones: " + e, e);
			}
			definiciones = p;
		}
		return definiciones;
	}

	/**
	 * @param tipo proceso, operacion u om
	 * @param nombre nombre de la definición
	 * @return el nombre de la clase, o null si no está definida
	 */
	public static String getClase(String tipo, String nombre) {
		String clase = getDefiniciones().getProperty(tipo + "." + nombre);
		if (clase == null) {
			clase = getDefiniciones().getProperty(tipo + ".*");
		}
		return clase == null ? null : clase.trim();
	}

	/**
	 * Crea la instancia de la clase definida para el nombre: los procesos y las operaciones con su
	 * constructor (nombre, contexto padre), las operaciones multicanal con el constructor sin
	 * argumentos.
	 */
	public static Object crear(String tipo, String nombre, Context padre) throws Exception {
		String clase = getClase(tipo, nombre);
		if (clase == null) {
			throw new DSEObjectNotFoundException(tipo + " no definido: " + nombre);
		}
		try {
			Class c = Class.forName(clase);
			if (tipo.equals("om")) {
				return c.getConstructor().newInstance();
			}
			return c.getConstructor(String.class, Context.class).newInstance(nombre, padre);
		} catch (InvocationTargetException e) {
			Throwable causa = e.getCause();
			throw causa instanceof Exception ? (Exception) causa : e;
		}
	}

	/**
	 * Crea en el contexto los datos definidos para el nombre.
	 */
	static void definirDatos(String nombre, KeyedCollection contexto) throws Exception {
		String datos = nombre == null ? null : getDefiniciones().getProperty("datos." + nombre);
		if (datos == null) {
			return;
		}
		String[] elementos = datos.split(",");
		for (int i = 0; i < elementos.length; i++) {
			String elemento = elementos[i].trim();
			if (elemento.length() == 0) {
				continue;
			}
			int dosPuntos = elemento.indexOf(':');
			String campo = dosPuntos < 0 ? elemento : elemento.substring(0, dosPuntos);
			String tipo = dosPuntos < 0 ? "" : elemento.substring(dosPuntos + 1);
			if (tipo.equals("iColl")) {
				contexto.addElement(new IndexedCollection(campo));
			} else if (tipo.equals("kColl")) {
				contexto.addElement(new KeyedCollection(campo));
			} else {
				contexto.addElement(new DataField(campo));
			}
		}
	}

	/**
	 * @return la página definida para la operación en el estado dentro del proceso, o null
	 */
	static String getJsp(String proceso, String operacion, String estado) {
		String jsp = getDefiniciones().getProperty("jsp." + proceso + "." + operacion + "." + estado);
		if (jsp == null) {
			jsp = getDefiniciones().getProperty("jsp." + operacion + "." + estado);
		}
		return jsp == null ? null : jsp.trim();
	}
}
