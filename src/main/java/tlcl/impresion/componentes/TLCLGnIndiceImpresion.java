package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

/**
 * Genera el indice del documento.
 */
public class TLCLGnIndiceImpresion extends TLCLGnCuerpoImpresion
{

	/**
	 * Constructor.
	 * @param infParam Parámetros con los que se generará el documento.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public TLCLGnIndiceImpresion(TLCLNeInfParametros infParam) throws BbvaARQException
	{
		super(infParam);
		this.entrada  = "Indice";
	}

}
