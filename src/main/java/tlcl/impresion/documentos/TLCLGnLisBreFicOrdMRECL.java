package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnComCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnCueImpLisBreFicOrdMRECL;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnMREPieImpFicheros;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Assembles a print document from the common file header TLCLGnComCabImpFicheros, the body
 * TLCLGnCueImpLisBreFicOrdMRECL and the footer TLCLGnMREPieImpFicheros, each created anew from the
 * inherited infParametros on every call. It pairs the common header with a footer other than the
 * TLCLGnComPieImpFicheros that the cheque documents use.
 */
public class TLCLGnLisBreFicOrdMRECL extends TLCLGnDocumentoImpresion {

	/**
	 * The factory methods below read the inherited infParametros field, not this argument
	 * directly.
	 */
	public TLCLGnLisBreFicOrdMRECL(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/**
	 * Se define la cabecera de la impresion.
	 */
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {
		return new TLCLGnComCabImpFicheros(infParametros);
	}

	/**
	 * Se define el cuerpo de la impresion.
	 */
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		return new TLCLGnCueImpLisBreFicOrdMRECL(infParametros);
	}

	/**
	 * Se define el pie de la impresion
	 */
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		return new TLCLGnMREPieImpFicheros(infParametros);
	}
}
