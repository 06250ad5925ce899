/*
 * Header print component that runs the shared header setup, then sets the inherited entrada field
 * to "FicherosMT100".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCabImpFicherosMT100 extends TLCLGnCabeceraImpresion {
    

	public TLCLGnCabImpFicherosMT100(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "FicherosMT100";		
	}


}
