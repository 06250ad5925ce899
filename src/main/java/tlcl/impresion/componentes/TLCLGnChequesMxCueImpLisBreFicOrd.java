/*
 * Body print component that runs the shared body setup, then sets the inherited entrada field to
 * "ChequesMxLisBreFicOrd".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnChequesMxCueImpLisBreFicOrd extends TLCLGnCuerpoImpresion {
    

	public TLCLGnChequesMxCueImpLisBreFicOrd(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "ChequesMxLisBreFicOrd" ;		
	}


}
