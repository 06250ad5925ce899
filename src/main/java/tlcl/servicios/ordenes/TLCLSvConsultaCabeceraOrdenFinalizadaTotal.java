package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;

/**
 * Consulta de la cabecera con totales de una orden ya finalizada, es decir, que no está en
 * confección (estado distinto de "001").
 */
public class TLCLSvConsultaCabeceraOrdenFinalizadaTotal extends TLCLSvConsultaCabeceraOrdenTotal {

	/**
	 * COALESCE makes a NULL state count as finalized. Without it, NULL <> '001' is unknown and the
	 * row would be dropped.
	 */
	private static final String SQL_CABECERA_FINALIZADA =
		"SELECT * FROM TTLBHCAB WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?"
			+ " AND COALESCE(codEstado, '') <> '001'";

	/**
	 * Consulta la cabecera de la orden finalizada.
	 *
	 * @param entrada como TLCLSvConsultaCabeceraOrdenTotal
	 * @return como TLCLSvConsultaCabeceraOrdenTotal; una orden en confección no se encuentra
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return consultarCabecera(entrada, SQL_CABECERA_FINALIZADA, TLCLNeInfConsultaCabeceraOrdenTotal.class);
	}
}
