/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreFicOrdDIE".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreFicOrdDIE extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreFicOrdDIE(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreFicOrdDIE" ;		
	}


}
