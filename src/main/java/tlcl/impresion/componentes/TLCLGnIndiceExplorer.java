package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

/**
 * Genera el índice del documento.
 */
public class TLCLGnIndiceExplorer extends TLCLGnCuerpoImpresion
{
	/**
	 * Constructor.
	 * @param infParam Parámetros con los que se generará el documento.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public TLCLGnIndiceExplorer(TLCLNeInfParametros infParam) throws BbvaARQException
	{
		super(infParam);
		this.entrada  = "Indice2";
	}
}
