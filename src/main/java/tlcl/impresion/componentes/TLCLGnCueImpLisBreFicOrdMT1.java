/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreFicOrdMT1".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreFicOrdMT1 extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreFicOrdMT1(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreFicOrdMT1" ;		
	}


}
