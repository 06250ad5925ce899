/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreBenOrdPagTINT".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreBenOrdPagTINT extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreBenOrdPagTINT(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreBenOrdPagTINT" ;		
	}


}
