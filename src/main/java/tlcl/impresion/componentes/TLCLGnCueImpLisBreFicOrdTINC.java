/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreFicOrdTINC".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreFicOrdTINC extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreFicOrdTINC(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreFicOrdTINC" ;		
	}


}
