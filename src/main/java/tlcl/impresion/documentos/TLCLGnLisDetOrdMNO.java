package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpOrdMNOMX;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetOrdMNOMX;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpOrdMNOMX;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Documento para la impresión del listado de detalle de órdenes MNO
 * 
 * 
 */
public class TLCLGnLisDetOrdMNO extends TLCLGnDocumentoImpresion {

	/**
	 * The MNO listing uses the MX-suffixed header, body and footer, a set not shared with any
	 * other document in this package.
	 */
	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {
		return new TLCLGnCabImpOrdMNOMX(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		// The body is the MX-suffixed detail body, even though the document itself is named only
		// for MNO orders.
		return new TLCLGnCueImpLisDetOrdMNOMX(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		// The footer belongs to the MNO/MX set, so it must change along with that header and body.
		return new TLCLGnPieImpOrdMNOMX(this.infParametros);
	}

	/**
	 * Constructor para la impresión del listado de detalle de órdenes MNO
	 * 
	 * @param valParametros
	 *            - Valores de parámetros de entrada necesarios para la
	 *            impresión
	 */
	public TLCLGnLisDetOrdMNO(TLCLNeInfParametros valParametros) {
		// The parameter is named differently from the other documents, but it is passed straight
		// to the base class in the same way.
		super(valParametros);
	}
}
