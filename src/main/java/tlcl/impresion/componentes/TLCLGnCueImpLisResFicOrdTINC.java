package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisResFicOrdTINC extends TLCLGnCuerpoImpresion
{
  /**
	 * Constructor de la clase a partir de los datos parametrizados de entrada
	 * @category Constructor
	 * @param parametros Datos de consulta
	 */
  public TLCLGnCueImpLisResFicOrdTINC(TLCLNeInfParametros parametros) throws BbvaARQException{
    super(parametros);
    // The section key is set after super returns, so the parent constructor never reads it; later
    // printing uses "LisResFicOrdTINC".
    this.entrada = "LisResFicOrdTINC";
  }
}
