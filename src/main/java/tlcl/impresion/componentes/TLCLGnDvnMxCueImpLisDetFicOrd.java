package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

/**
 * Genera el cuerpo del documento para la entrada DvnMxLisDetFicOrd.
 */
public class TLCLGnDvnMxCueImpLisDetFicOrd extends TLCLGnCuerpoImpresion
{
	/**
	 * Constructor.
	 * @param infParam Parámetros con los que se generará el documento.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public TLCLGnDvnMxCueImpLisDetFicOrd(TLCLNeInfParametros infParam) throws BbvaARQException
	{
		super(infParam);
		this.entrada  = "DvnMxLisDetFicOrd";
	}
}
