/*
 * Header print component that runs the shared header setup, then sets the inherited entrada field
 * to "FirmaFicheros".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCabImpFirmaFicheros extends TLCLGnCabeceraImpresion {
    

	public TLCLGnCabImpFirmaFicheros(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "FirmaFicheros";		
	}


}
