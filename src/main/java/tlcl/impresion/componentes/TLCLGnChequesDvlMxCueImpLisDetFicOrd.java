/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "ChequesDvlMxLisDetFicOrd".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnChequesDvlMxCueImpLisDetFicOrd extends TLCLGnCuerpoImpresion {

    

	public TLCLGnChequesDvlMxCueImpLisDetFicOrd(TLCLNeInfParametros pParametros) throws BbvaARQException  {
  
  		super(pParametros);  	
		this.entrada = "ChequesDvlMxLisDetFicOrd" ;	
	}



}
