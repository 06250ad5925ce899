/*
 * Reuses the body-section generator unchanged, only naming its template entry
 * "DvnCiegaMxLisBreFicOrd".
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnDvnCiegaMxCueImpLisBreFicOrd extends TLCLGnCuerpoImpresion
{
	public TLCLGnDvnCiegaMxCueImpLisBreFicOrd(TLCLNeInfParametros infParam) throws BbvaARQException
	{
		super(infParam);
		// Runs after super(infParam), so it replaces any entrada value the parent constructors
		// set.
		this.entrada  = "DvnCiegaMxLisBreFicOrd";
	}
}
