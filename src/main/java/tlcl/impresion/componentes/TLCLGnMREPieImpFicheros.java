package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

/**
 * Genera el pie del documento para la entrada FicherosMRE.
 */
public class TLCLGnMREPieImpFicheros extends TLCLGnPieImpresion
{
	/**
	 * Constructor.
	 * @param infParam Parámetros con los que se generará el documento.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public TLCLGnMREPieImpFicheros(TLCLNeInfParametros infParam) throws BbvaARQException
	{
		super(infParam);
		this.entrada  = "FicherosMRE";
	}
}
