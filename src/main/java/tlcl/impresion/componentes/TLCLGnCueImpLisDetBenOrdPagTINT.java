package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisDetBenOrdPagTINT extends TLCLGnCuerpoImpresion
{
  /**
	 * Constructor de la clase a partir de los datos parametrizados de entrada
	 * @category Constructor
	 * @param parametros Datos de consulta
	 */
  public TLCLGnCueImpLisDetBenOrdPagTINT(TLCLNeInfParametros parametros) throws BbvaARQException{
    super(parametros);
    // The section key is assigned once super has finished, so the parent constructor cannot use
    // it; later printing reads "LisDetBenOrdPagTINT".
    this.entrada = "LisDetBenOrdPagTINT";
  }
}
