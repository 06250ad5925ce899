/*
 * Header print component that runs the shared header setup, then sets the inherited entrada to
 * "AltaMasivaCabAMNMX".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCabImpOrdMNOMX extends TLCLGnCabeceraImpresion {
    

	public TLCLGnCabImpOrdMNOMX(TLCLNeInfParametros pParametros) throws BbvaARQException {

		super(pParametros) ;
		this.entrada = "AltaMasivaCabAMNMX";


	}


}
