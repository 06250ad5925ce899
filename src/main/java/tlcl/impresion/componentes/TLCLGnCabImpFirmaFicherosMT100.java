/*
 * Header print component that runs the shared header setup, then sets the inherited entrada to
 * "FirmaFicherosMT100".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCabImpFirmaFicherosMT100 extends TLCLGnCabeceraImpresion {
    

	public TLCLGnCabImpFirmaFicherosMT100(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "FirmaFicherosMT100";		
	}


}
