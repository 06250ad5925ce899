/*
 * Body print component that runs the shared body setup, then sets the inherited entrada field to
 * "LisBreFicOrdNOMCiega".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreFicOrdNOMCiega extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreFicOrdNOMCiega(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreFicOrdNOMCiega" ;		
	}


}
