/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreFicOrdSPE".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreFicOrdSPE extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreFicOrdSPE(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreFicOrdSPE" ;		
	}


}
