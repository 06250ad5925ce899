package tlcl.multipais.web.ordenes;

import java.util.Hashtable;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;

import tlcl.base.operacion.TLCLOperacionPresentacion;

/**
 * Ayuda de las pruebas de la capa web: una sesión del servlet sobre una base de datos en memoria y
 * la tabla urlData de un proceso para una operación de cualquier nombre en un estado.
 */
public class PeticionesWeb {

	public static final String URL_BD = "jdbc:h2:mem:web;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:tlcl/bd/esquema.sql'\\;RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'";

	/** Operación con una acción que no hace nada, para recorrer el ciclo de un proceso. */
	public static class OpPrueba extends TLCLOperacionPresentacion {
		public OpPrueba(String nombre, Context padre) throws Exception {
			super(nombre, padre);
		}

		public void mostrar() {
		}
	}

	/** Una sesión nueva (datos sesion.* de dse.properties) sobre la base de datos en memoria. */
	public static OperacionCBTFServlet sesion() throws Exception {
		Settings.getSettings().setValueAt("bd.CashLatam.url", URL_BD);
		Settings.getSettings().setValueAt("bd.GlobalComun.url", URL_BD);
		return new OperacionCBTFServlet();
	}

	/**
	 * @param datos pares clave, valor que se ponen en el contexto de la operación
	 * @return la urlData del proceso tras atender la acción "mostrar" de la operación en el estado
	 */
	public static Hashtable urls(OperacionCBTFServlet sesion, String proceso, String operacion, String estado,
			String... datos) throws Exception {
		Proceso pr = sesion.getProceso(proceso);
		OpPrueba op = new OpPrueba(operacion, pr.getContext());
		op.setEstado(estado);
		for (int i = 0; i < datos.length; i += 2) {
			op.setValueAt(datos[i], datos[i + 1]);
		}
		pr.atenderPeticion(op, "mostrar");
		return pr.getUrlData();
	}
}
