/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreEmiOrdPagMT1".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreEmiOrdPagMT1 extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreEmiOrdPagMT1(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreEmiOrdPagMT1" ;		
	}


}
