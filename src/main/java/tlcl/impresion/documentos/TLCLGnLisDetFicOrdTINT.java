/*
 * Supplies the parts of the TINT order-file detail listing by overriding the getCabecera,
 * getCuerpo and getPie hooks of TLCLGnDocumentoImpresion. Each call returns a new component built
 * from the inherited infParametros field. A BbvaARQException raised during construction is left to
 * propagate.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetFicOrdTINT;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpFicherosPI;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación del listado de detalle de ficheros TINT
 * 
 */
public class TLCLGnLisDetFicOrdTINT extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de los parámetros
	 */
	public TLCLGnLisDetFicOrdTINT(TLCLNeInfParametros infParametros) {
		// The parameters are handed to the superclass; this class adds no state.
		super(infParametros);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		return new TLCLGnCabImpFicherosMT100(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		// This body is the only part that separates the TINT detail listing from the TINC one.
		// That listing uses the same header and footer types.
		return new TLCLGnCueImpLisDetFicOrdTINT(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnPieImpFicherosPI(this.infParametros);
	}

}
