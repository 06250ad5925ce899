/*
 * Footer print component that runs the shared footer setup, then sets the inherited entrada to
 * "ComFicheros".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnComPieImpFicheros extends TLCLGnPieImpresion {
    
	
	public TLCLGnComPieImpFicheros(TLCLNeInfParametros parametros) throws BbvaARQException {

		super(parametros) ;
		this.entrada = "ComFicheros";
	}     
     	 

       
}
