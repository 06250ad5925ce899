package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfComuna;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las comunas (tabla COMUNA).
 */
public class TLCLSvConsultaListaComunas extends TLCLSvServicioGenerico {

	/**
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] sin uso, [3] clave del banco
	 *        (null o vacía: cualquiera), [4] código de comuna, [5] y [6] sin uso, [7] usuario
	 * @return las comunas (TLCLNeInfComuna) del código, vacío si no hay
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		String banco = (String) entrada.elementAt(3);
		// A null or empty bank drops both the codBanco condition and its parameter, so rows of
		// every bank come back, sorted by codBanco. The placeholders and the array must change
		// together.
		boolean conBanco = banco != null && !"".equals(banco);
		try {
			return consultarLista("SELECT desDistrit FROM COMUNA WHERE codComuna = ?" + (conBanco ? " AND codBanco = ?" : "")
					+ " ORDER BY codBanco", conBanco ? new Object[] {(String) entrada.elementAt(4), banco}
							: new Object[] {(String) entrada.elementAt(4)}, TLCLNeInfComuna.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaListaComunas", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
