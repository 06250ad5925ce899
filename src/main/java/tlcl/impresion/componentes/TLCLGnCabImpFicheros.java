/*
 * Header print component that runs the shared header setup with the parameters, then sets the
 * inherited entrada to "Ficheros".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCabImpFicheros extends TLCLGnCabeceraImpresion {
    

	public TLCLGnCabImpFicheros(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "Ficheros";		
	}


}
