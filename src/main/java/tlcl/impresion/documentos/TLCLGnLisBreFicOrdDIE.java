/*
 * Assembles a print document from the file header TLCLGnCabImpFicheros, the body
 * TLCLGnCueImpLisBreFicOrdDIE and the file footer TLCLGnPieImpFicheros, each built anew from the
 * inherited infParametros on every call. TLCLGnDvvMxLisBreFicOrd extends this class and replaces
 * only getCuerpo, so the header and footer chosen here also apply to that document.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisBreFicOrdDIE;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpFicheros;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnLisBreFicOrdDIE extends TLCLGnDocumentoImpresion {

	/**
	 * The factory methods below read the inherited infParametros field, not this argument
	 * directly.
	 */
	public TLCLGnLisBreFicOrdDIE(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/**
	 * Se define la cabecera de la impresion.
	 */
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {
		return new TLCLGnCabImpFicheros(infParametros);
	}

	/**
	 * Se define el cuerpo de la impresion.
	 */
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		return new TLCLGnCueImpLisBreFicOrdDIE(infParametros);
	}

	/**
	 * Se define el pie de la impresion
	 */
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		return new TLCLGnPieImpFicheros(infParametros);
	}
}
