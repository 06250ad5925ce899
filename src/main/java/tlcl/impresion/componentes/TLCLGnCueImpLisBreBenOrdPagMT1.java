/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreBenOrdPagMT1".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreBenOrdPagMT1 extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreBenOrdPagMT1(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreBenOrdPagMT1" ;		
	}


}
