/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreEmiOrdPagTINT".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreEmiOrdPagTINT extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreEmiOrdPagTINT(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreEmiOrdPagTINT" ;		
	}


}
