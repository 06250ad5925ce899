/*
 * A header component whose constructor passes the parameters to its parent and then sets the
 * inherited entrada field to "SinCabecera".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnSinCabecera extends TLCLGnCabeceraImpresion {
    public TLCLGnSinCabecera(TLCLNeInfParametros infParametros) throws BbvaARQException {
        super(infParametros);
        try {
        	entrada = "SinCabecera";
        }
        catch (Exception ex) {
			// A failure is traced with the class name and then rethrown as the result of
			// tipificarExcepcion, so the constructor declares only BbvaARQException.
			Trace.trace(
				64, this.getClass().getName() + " TLCLGnSinCabecera() " + ex.toString());
			throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
}
