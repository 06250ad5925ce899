package tlcl.base.operacion;

import java.io.IOException;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import tlcl.comun.codigoservicio.TLCLNuevosCodigoServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Proceso de la aplicación: encadena operaciones por nombre, calcula la página (JSP) de la
 * operación a ejecutar y da los datos de la sesión que usan las tablas de url.
 */
public class TLCLProceso extends Proceso {

	/** Página de la operación a ejecutar, calculada por actualizarJsp. */
	private String jsp;

	public TLCLProceso() {
		super();
	}

	public TLCLProceso(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public TLCLProceso(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLProceso(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * @param opName nombre de la operación
	 * @return la operación del proceso; la que ya exista de una vuelta anterior se reutiliza
	 */
	public OperacionPresentacion instanciarOP(String opName) throws BbvaNGException {
		try {
			// Any failure, including an unknown name, is traced and typed GGE9900001.
			return getOperacion(opName);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLProceso", "instanciarOP", opName, e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * Ejecuta la acción sobre la operación, que pasa a ser la operación a ejecutar.
	 */
	public void executeOP(OperacionPresentacion op, String accion) throws Exception {
		// Set before the action runs, so the operation is already current while the action
		// executes.
		setOperacionAEjecutar(op);
		op.ejecutarAccion(accion);
	}

	/** Calcula la página de la operación a ejecutar en su estado actual. */
	public void actualizarJsp() {
		// The result is cached. getJsp stays stale until this is called again after the state
		// changes.
		jsp = buscarJsp();
	}

	/** @return la página calculada por el último actualizarJsp */
	public String getJsp() {
		// null until actualizarJsp has run once.
		return jsp;
	}

	/** @return el banco del asunto u ordenante elegido en la sesión */
	public Integer getBancoAsunto() {
		// Same conversion as in the presentation: an Integer, numeric text, or null.
		return TLCLOperacionPresentacion.aEntero(getDato("bancoAsunto"));
	}

	/** @return el país del banco, p. ej. "AR" */
	public String getBancoPresentacion(Integer codBanco) throws BbvaNGException {
		// Each call opens and closes its own GlobalComun connection.
		return (String) TLCLOperacionPresentacion.consultarBanco("PAIS_PRESENTACION", "COD_BANCO", codBanco);
	}

	/** @return el código del servicio del menú por el que se entró */
	public String getCodigoServicioMenu() {
		return (String) getDato("codigoServicioMenu");
	}

	/**
	 * @param categoria categoría de servicio (constantes de TLCLNuevosCodigoServicio)
	 * @return el código de servicio de la categoría en el país de la sesión; "" si no se encuentra
	 */
	public String getNewCodigoServicio(String categoria) {
		// The country comes from the session value "pais". A non-String value throws
		// ClassCastException.
		return TLCLNuevosCodigoServicio.getInstancia().getNewCodigoServicio((String) getDato("pais"), categoria);
	}
}
