/*
 * Header print component that runs the shared header setup, then sets the inherited entrada to
 * "ComFicheros".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnComCabImpFicheros extends TLCLGnCabeceraImpresion {
    

	public TLCLGnComCabImpFicheros(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "ComFicheros";		
	}


}
