package tlcl.servicios.ordenes;

import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalleHistorico;

/**
 * Consulta de los conceptos del histórico de una orden (TLCLNeInfConceptoDetalleHistorico, tabla CONCEPTO_DETALLE_HISTORICO).
 */
public class TLCLSvConsultaConceptoOrdenHistorico extends TLCLSvConsultaOrdenHistorico {

	public TLCLSvConsultaConceptoOrdenHistorico() {
		// The table name goes into the base class SQL text, so it needs the codCliente,
		// claseOrden, idOrden and idDetalle columns.
		super("CONCEPTO_DETALLE_HISTORICO", TLCLNeInfConceptoDetalleHistorico.class);
	}
}
