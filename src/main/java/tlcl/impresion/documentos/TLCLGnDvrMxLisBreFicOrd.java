/*
 * Reuses the TLCLGnRecMxLisBreFicOrd document and overrides only getCuerpo, which builds a new
 * TLCLGnDvrMxCueImpLisBreFicOrd from the inherited infParametros on each call. The header and
 * footer stay whatever that parent supplies.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnDvrMxCueImpLisBreFicOrd;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnDvrMxLisBreFicOrd extends TLCLGnRecMxLisBreFicOrd {
	public TLCLGnDvrMxLisBreFicOrd(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/*
	 *  Metodo para obtener el cuerpo
	 *  throws BbvaARQException 
	 */
	public TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		return new TLCLGnDvrMxCueImpLisBreFicOrd(this.infParametros);
	}
}
