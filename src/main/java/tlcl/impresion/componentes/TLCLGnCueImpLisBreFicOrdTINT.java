package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisBreFicOrdTINT extends TLCLGnCuerpoImpresion
{
  /**
	 * Constructor de la clase a partir de los datos parametrizados de entrada
	 * @category Constructor
	 * @param parametros Datos de consulta
	 */
  public TLCLGnCueImpLisBreFicOrdTINT(TLCLNeInfParametros parametros) throws BbvaARQException{
    super(parametros);
    // The section key is assigned after super returns, so the parent constructor cannot see it;
    // only later calls read "LisBreFicOrdTINT".
    this.entrada = "LisBreFicOrdTINT";
  }
}
