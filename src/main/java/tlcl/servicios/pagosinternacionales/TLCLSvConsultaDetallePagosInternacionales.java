package tlcl.servicios.pagosinternacionales;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;

/**
 * Consulta del detalle completo de una orden de pagos internacionales: como TLCLSvConsultaDetalle,
 * con los detalles agrupados por divisa para los subtotales por divisa.
 */
public class TLCLSvConsultaDetallePagosInternacionales extends TLCLSvConsultaDetalle {

	/**
	 * Consulta todos los detalles de la orden ordenados por divisa y, dentro de cada divisa, por
	 * idDetalle.
	 *
	 * @param codCliente código de cliente
	 * @param claseOrden clase de orden
	 * @param idOrden identificador de la orden
	 * @param pagina página de la consulta; los llamadores piden siempre la 0, todos los detalles
	 * @return [0] Vector de TLCLNeInfDetalleOrden, [1] Vector de TLCLNeInfDestinoOrden, [2] Vector
	 *         de Vector de TLCLNeInfConceptoDetalle
	 */
	public Vector consultaExportacion(String codCliente, String claseOrden, String idOrden, int pagina)
		throws BbvaNGException {
		// pagina is not used. Sorting by currency keeps each currency's details contiguous, and
		// destinations and concepts follow the same index order.
		return consultaExportacion(codCliente, claseOrden, idOrden, "codDivisa, idDetalle");
	}
}
