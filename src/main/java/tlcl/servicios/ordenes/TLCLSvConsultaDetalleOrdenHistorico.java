package tlcl.servicios.ordenes;

import tlcl.modelo.inf.or.TLCLNeInfDetalleOrdenHistorico;

/**
 * Consulta de los detalles (importes) del histórico de una orden (TLCLNeInfDetalleOrdenHistorico, tabla DETALLE_ORDEN_HISTORICO).
 */
public class TLCLSvConsultaDetalleOrdenHistorico extends TLCLSvConsultaOrdenHistorico {

	public TLCLSvConsultaDetalleOrdenHistorico() {
		// The table needs the columns the base query filters on and its idDetalle sort column.
		super("DETALLE_ORDEN_HISTORICO", TLCLNeInfDetalleOrdenHistorico.class);
	}
}
