/*
 * Reuses the TLCLGnLisDetFicOrdTRA document and overrides only getCuerpo, which builds a new
 * TLCLGnDvtMxCueImpLisDetFicOrd from the inherited infParametros on each call. The header and
 * footer stay whatever that parent supplies.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnDvtMxCueImpLisDetFicOrd;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnDvtMxLisDetFicOrd extends TLCLGnLisDetFicOrdTRA {
	public TLCLGnDvtMxLisDetFicOrd(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/*
	 *  Metodo para obtener el cuerpo
	 *  throws BbvaARQException 
	 */
	public TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		return new TLCLGnDvtMxCueImpLisDetFicOrd(this.infParametros);
	}
}
