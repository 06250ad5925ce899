package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

/**
 * Genera el cuerpo del documento para la entrada DvrMxLisDetFicOrd.
 */
public class TLCLGnDvrMxCueImpLisDetFicOrd extends TLCLGnCuerpoImpresion
{
	/**
	 * Constructor.
	 * @param infParam Parámetros con los que se generará el documento.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public TLCLGnDvrMxCueImpLisDetFicOrd(TLCLNeInfParametros infParam) throws BbvaARQException
	{
		super(infParam);
		this.entrada  = "DvrMxLisDetFicOrd";
	}
}
