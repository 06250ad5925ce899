package tlcl.servicios.online;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLBSP;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta los bancos de la tabla TTLCLBSP: los bancos del sistema de pagos de cada banco.
 */
public class TLCLSvOnLineTTLCLBSP extends TLCLSvServicioGenerico {

	/**
	 * Igual que {@link #obtenerDescripBanco(Vector)}.
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return obtenerDescripBanco(entrada);
	}

	/**
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] banco del asunto, [3] código del
	 *        banco en el sistema de pagos, [4] usuario
	 * @return un elemento: el vector de los bancos (TLCLNeInfOnLineTTLCLBSP) del código, vacío si no
	 *         hay
	 */
	public Vector obtenerDescripBanco(Vector entrada) throws BbvaNGException {
		Vector bancos;
		try {
			// Positions 2 and 3 must be non-null Strings and are trimmed. Positions 0, 1 and 4 are
			// not used.
			bancos = consultarLista("SELECT sDesBanco FROM TTLCLBSP WHERE codBanco = ? AND codBancoCsb = ?",
					new Object[] {((String) entrada.elementAt(2)).trim(), ((String) entrada.elementAt(3)).trim()},
					TLCLNeInfOnLineTTLCLBSP.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvOnLineTTLCLBSP", "obtenerDescripBanco", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		Vector salida = new Vector();
		// The list is always wrapped as element 0, so callers read element 0 even when no bank
		// matches.
		salida.addElement(bancos);
		return salida;
	}
}
