package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfPlazas;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las plazas de los bancos (tabla PLAZAS).
 */
public class TLCLSvConsultaListaPlazas extends TLCLSvServicioGenerico {

	/**
	 * Igual que {@link #obtenerDesPlaza(Vector)}.
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return obtenerDesPlaza(entrada);
	}

	/**
	 * @param entrada [0] código del banco, [1] sin uso, [2] código de la plaza, [3] usuario
	 * @return la plaza (TLCLNeInfPlazas), o vacío si no existe
	 */
	public Vector obtenerDesPlaza(Vector entrada) throws BbvaNGException {
		try {
			// Both codes are trimmed before binding, and a null code ends as the typed exception.
			// Only nomPlaza is selected, so the other model fields are left unset by the query.
			return consultarLista("SELECT nomPlaza FROM PLAZAS WHERE codBanco = ? AND codPlaza = ?",
					new Object[] {((String) entrada.elementAt(0)).trim(), ((String) entrada.elementAt(2)).trim()},
					TLCLNeInfPlazas.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaListaPlazas", "obtenerDesPlaza", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
