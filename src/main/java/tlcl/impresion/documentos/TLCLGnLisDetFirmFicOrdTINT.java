package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFirmaFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetFirmFicOrdTINT;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Implementación de la impresión del listado del detalle de la firma de ficheros
 * de órdenes de tipo TINT
 * 
 */
public class TLCLGnLisDetFirmFicOrdTINT extends TLCLGnDocumentoImpresion {

	/**
	 * Header, body and footer are declared before the constructor, but each is still built from
	 * the parameters passed to it.
	 */
	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		// The header is the MT100 signature variant, the same one used by the TINC signature
		// listings.
		return new TLCLGnCabImpFirmaFicherosMT100(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		// The TINT signature detail body is what separates this document from its TINC
		// counterpart.
		return new TLCLGnCueImpLisDetFirmFicOrdTINT(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		// An empty footer object stands in for the footer so the base document's assembly steps
		// need no null checks.
		return new TLCLGnSinPie(this.infParametros);
	}

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parametros
	 */
	public TLCLGnLisDetFirmFicOrdTINT(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}
}
