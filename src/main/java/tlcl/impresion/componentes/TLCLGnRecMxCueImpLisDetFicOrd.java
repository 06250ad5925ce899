/*
 * A body component for print output: once the parent constructor has the parameters, the inherited
 * entrada field is set to "RecMxLisDetFicOrd".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnRecMxCueImpLisDetFicOrd extends TLCLGnCuerpoImpresion {
	public TLCLGnRecMxCueImpLisDetFicOrd(TLCLNeInfParametros infParametros) throws BbvaARQException {
		super(infParametros);

		entrada = "RecMxLisDetFicOrd";
	}
}
