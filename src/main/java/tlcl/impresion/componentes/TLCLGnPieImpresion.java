package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnComponentesImpresion;
import tlcl.modelo.TLCLNeInfParametros;
import tlcl.utilidades.TLCLTrace;

/**
 * Genera el formato correspondiente a la sección Pie del documento.
 */
public class TLCLGnPieImpresion extends TLCLGnComponentesImpresion
{
	/**
	 * Constructor.
	 * @param infParam Parámetros con los que se generará el documento.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public TLCLGnPieImpresion (TLCLNeInfParametros infParam) throws BbvaARQException
	{
		super(infParam);
		try
		{
			// Unlike the body, the footer adds no markers or paging of its own; it only names its
			// section and relies on the parent generator.
			seccion = "Pie";
		}
		catch (Exception e)
		{
			TLCLTrace.trace(8,"TLCLGnPieImpresion","TLCLGnPieImpresion","",e);
			throw  BbvaARQException.tipificarExcepcion(null,e);
		}
	}
}
