/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "ChequesDvdMxLisDetFicOrd".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnChequesDvdMxCueImpLisDetFicOrd extends TLCLGnCuerpoImpresion {

    

	public TLCLGnChequesDvdMxCueImpLisDetFicOrd(TLCLNeInfParametros pParametros) throws BbvaARQException  {
  
  		super(pParametros);  	
		this.entrada = "ChequesDvdMxLisDetFicOrd" ;	
	}



}
