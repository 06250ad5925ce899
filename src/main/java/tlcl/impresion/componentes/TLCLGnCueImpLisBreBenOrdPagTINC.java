/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreBenOrdPagTINC".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreBenOrdPagTINC extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreBenOrdPagTINC(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreBenOrdPagTINC" ;		
	}


}
