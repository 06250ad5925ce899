/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "ChequesDvcMxLisDetFicOrd".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnChequesDvcMxCueImpLisDetFicOrd extends TLCLGnCuerpoImpresion {

    

	public TLCLGnChequesDvcMxCueImpLisDetFicOrd(TLCLNeInfParametros pParametros) throws BbvaARQException  {
  
  		super(pParametros);  	
		this.entrada = "ChequesDvcMxLisDetFicOrd" ;	
	}



}
