package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;

/**
 * Consulta de la cabecera de una orden: su estado ("001" en confección) y la descripción del
 * fichero.
 */
public class TLCLSvConsultaCabeceraOrden extends TLCLSvConsultaCabeceraOrdenTotal {

	/**
	 * sumImportes must stay in this select, because consultarCabecera reads it by name. The model
	 * receives only these three columns.
	 */
	private static final String SQL_CABECERA =
		"SELECT codEstado, desFichero, sumImportes FROM TTLBHCAB"
			+ " WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?";

	/**
	 * Consulta la cabecera de la orden.
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] identificador de la orden,
	 *        [3] usuario
	 * @return [0] importe total (Double), [1] TLCLNeInfCabeceraOrden; null si la orden no existe
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return consultarCabecera(entrada, SQL_CABECERA, TLCLNeInfCabeceraOrden.class);
	}
}
