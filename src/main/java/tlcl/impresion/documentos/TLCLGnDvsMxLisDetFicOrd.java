/*
 * Reuses the TLCLGnLisDetFicOrdSPE document and overrides only getCuerpo, which builds a new
 * TLCLGnDvsMxCueImpLisDetFicOrd from the inherited infParametros on each call. The header and
 * footer stay whatever that parent supplies.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnDvsMxCueImpLisDetFicOrd;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnDvsMxLisDetFicOrd extends TLCLGnLisDetFicOrdSPE {
	public TLCLGnDvsMxLisDetFicOrd(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/*
	 *  Metodo para obtener el cuerpo
	 *  throws BbvaARQException 
	 */
	public TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		return new TLCLGnDvsMxCueImpLisDetFicOrd(this.infParametros);
	}
}
