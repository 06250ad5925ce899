/*
 * Assembles a print document from three parts: the common file header TLCLGnComCabImpFicheros, the
 * body TLCLGnChequesMxCueImpLisBreFicOrd and the common file footer TLCLGnComPieImpFicheros. Each
 * factory method builds a new component from the inherited infParametros field on every call, so
 * no part is cached and repeated calls yield separate instances that share the same parameters.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnChequesMxCueImpLisBreFicOrd;
import tlcl.impresion.componentes.TLCLGnComCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnComPieImpFicheros;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnChequesMxLisBreFicOrd extends TLCLGnDocumentoImpresion {

	/**
	 * The factory methods below read the inherited infParametros field, not this argument
	 * directly.
	 */
	public TLCLGnChequesMxLisBreFicOrd(TLCLNeInfParametros infParametros) {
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
		return new TLCLGnChequesMxCueImpLisBreFicOrd(infParametros);
	}

	/**
	 * Se define el pie de la impresion
	 */
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		return new TLCLGnComPieImpFicheros(infParametros);
	}
}
