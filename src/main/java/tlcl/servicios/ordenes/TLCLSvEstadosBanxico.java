package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfEstadosBanxico;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Lista los estados Banxico de un tipo de operación interbancaria (México), en su orden.
 */
public class TLCLSvEstadosBanxico extends TLCLSvServicioGenerico {

	/** Código de respuesta de una consulta correcta. */
	public static final String RESPUESTA_OK = "00";

	/**
	 * @param entrada "", la clase de orden ("TEO", "TRO"; puede faltar), un
	 *            TLCLNeInfEstadosBanxico con codTrsc y "". La clase y el filtro se buscan por
	 *            tipo, no por posición.
	 * @return el código de respuesta y, tras él, los TLCLNeInfEstadosBanxico
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		String claseOrden = null;
		TLCLNeInfEstadosBanxico filtro = null;
		// The loop starts at 1 to skip the leading "". A String seen after the filter is ignored,
		// so the trailing "" never replaces the class.
		for (int i = 1; i < entrada.size(); i++) {
			if (entrada.elementAt(i) instanceof TLCLNeInfEstadosBanxico) {
				filtro = (TLCLNeInfEstadosBanxico) entrada.elementAt(i);
			} else if (filtro == null && entrada.elementAt(i) instanceof String) {
				claseOrden = (String) entrada.elementAt(i);
			}
		}
		Vector salida = new Vector();
		// The OK code is added before querying. On failure the exception propagates, so no partial
		// vector carrying the code is returned.
		salida.addElement(RESPUESTA_OK);
		try {
			// The filter is required: without one, filtro.codTrsc fails and ends as the typed
			// exception. With no class, the states of every class come back grouped by class.
			if (claseOrden != null) {
				salida.addAll(consultarLista("SELECT * FROM ESTADOS_BANXICO WHERE codTrsc = ? AND claseOrden = ?"
						+ " ORDER BY numEstado", new Object[] { filtro.codTrsc, claseOrden }, TLCLNeInfEstadosBanxico.class));
			} else {
				salida.addAll(consultarLista("SELECT * FROM ESTADOS_BANXICO WHERE codTrsc = ? ORDER BY claseOrden, numEstado",
						new Object[] { filtro.codTrsc }, TLCLNeInfEstadosBanxico.class));
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvEstadosBanxico", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
