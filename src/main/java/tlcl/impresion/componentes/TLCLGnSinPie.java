/*
 * A footer component whose constructor passes the parameters to its parent and then sets the
 * inherited entrada field to "SinPie".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnSinPie extends TLCLGnPieImpresion {
    public TLCLGnSinPie(TLCLNeInfParametros infParametros) throws BbvaARQException {
        super(infParametros);
        try {
        	entrada = "SinPie";
        }
        catch (Exception ex) {
			// A failure is traced with the class name and then rethrown as the result of
			// tipificarExcepcion, so the constructor declares only BbvaARQException.
			Trace.trace(
				64, this.getClass().getName() + " setBanco() " + ex.toString());
			throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
}
