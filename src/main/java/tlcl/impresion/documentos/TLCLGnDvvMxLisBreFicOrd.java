/*
 * Reuses TLCLGnLisBreFicOrdDIE and overrides only getCuerpo, which builds a new
 * TLCLGnDvvMxCueImpLisBreFicOrd from the inherited infParametros. The header TLCLGnCabImpFicheros
 * and footer TLCLGnPieImpFicheros still come from that parent.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnDvvMxCueImpLisBreFicOrd;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnDvvMxLisBreFicOrd extends TLCLGnLisBreFicOrdDIE {
	public TLCLGnDvvMxLisBreFicOrd(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/*
	 *  Metodo para obtener el cuerpo
	 *  throws BbvaARQException 
	 */
	public TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		return new TLCLGnDvvMxCueImpLisBreFicOrd(this.infParametros);
	}
}
