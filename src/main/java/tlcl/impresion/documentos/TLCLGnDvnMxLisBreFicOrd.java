/*
 * Reuses the TLCLGnLisBreFicOrdNOM document and overrides only getCuerpo, which builds a new
 * TLCLGnDvnMxCueImpLisBreFicOrd from the inherited infParametros on each call. The header and
 * footer stay whatever that parent supplies.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnDvnMxCueImpLisBreFicOrd;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnDvnMxLisBreFicOrd extends TLCLGnLisBreFicOrdNOM {
	public TLCLGnDvnMxLisBreFicOrd(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/*
	 *  Metodo para obtener el cuerpo
	 *  throws BbvaARQException 
	 */
	public TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		return new TLCLGnDvnMxCueImpLisBreFicOrd(this.infParametros);
	}
}
