/*
 * Body print component that runs the shared body setup, then sets the inherited entrada to
 * "LisBreFicOrdMRE".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreFicOrdMRECL extends TLCLGnCuerpoImpresion {
    

	public TLCLGnCueImpLisBreFicOrdMRECL(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "LisBreFicOrdMRE" ;		
	}


}
