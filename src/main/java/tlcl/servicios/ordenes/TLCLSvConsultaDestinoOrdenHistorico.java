package tlcl.servicios.ordenes;

import tlcl.modelo.inf.or.TLCLNeInfDestinoOrdenHistorico;

/**
 * Consulta de los destinos del histórico de una orden (TLCLNeInfDestinoOrdenHistorico, tabla DESTINO_ORDEN_HISTORICO).
 */
public class TLCLSvConsultaDestinoOrdenHistorico extends TLCLSvConsultaOrdenHistorico {

	public TLCLSvConsultaDestinoOrdenHistorico() {
		// The table name goes into the base class SQL text, so it needs the columns the base query
		// filters and sorts by.
		super("DESTINO_ORDEN_HISTORICO", TLCLNeInfDestinoOrdenHistorico.class);
	}
}
