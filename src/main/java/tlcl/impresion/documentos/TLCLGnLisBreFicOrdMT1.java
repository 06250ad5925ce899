package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisBreFicOrdMT1;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpFicherosPI;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Assembles a print document from the file header TLCLGnCabImpFicheros, the body
 * TLCLGnCueImpLisBreFicOrdMT1 and the footer TLCLGnPieImpFicherosPI, each created anew from the
 * inherited infParametros on every call. It shares its header class with TLCLGnLisBreFicOrdDIE but
 * uses the PI footer variant in place of TLCLGnPieImpFicheros.
 */
public class TLCLGnLisBreFicOrdMT1 extends TLCLGnDocumentoImpresion {

	/**
	 * The factory methods below read the inherited infParametros field, not this argument
	 * directly.
	 */
	public TLCLGnLisBreFicOrdMT1(TLCLNeInfParametros infParametros) {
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
		return new TLCLGnCueImpLisBreFicOrdMT1(infParametros);
	}

	/**
	 * Se define el pie de la impresion
	 */
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		return new TLCLGnPieImpFicherosPI(infParametros);
	}
}
