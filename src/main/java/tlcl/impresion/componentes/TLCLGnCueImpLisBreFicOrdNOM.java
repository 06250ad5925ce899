/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreFicOrdNOM".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreFicOrdNOM extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreFicOrdNOM(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreFicOrdNOM" ;		
	}


}
