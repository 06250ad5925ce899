/*
 * Reuses the TLCLGnLisBreFicOrdSPE document and overrides only getCuerpo, which builds a new
 * TLCLGnDvsMxCueImpLisBreFicOrd from the inherited infParametros on each call. The header and
 * footer stay whatever that parent supplies.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnDvsMxCueImpLisBreFicOrd;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnDvsMxLisBreFicOrd extends TLCLGnLisBreFicOrdSPE {
	public TLCLGnDvsMxLisBreFicOrd(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/*
	 *  Metodo para obtener el cuerpo
	 *  throws BbvaARQException 
	 */
	public TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		return new TLCLGnDvsMxCueImpLisBreFicOrd(this.infParametros);
	}
}
