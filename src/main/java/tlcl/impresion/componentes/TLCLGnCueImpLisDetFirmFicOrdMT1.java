package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisDetFirmFicOrdMT1 extends TLCLGnCuerpoImpPaginable
{
  /**
	 * Constructor de la clase a partir de los datos parametrizados de entrada
	 * @category Constructor
	 * @param parametros Datos de consulta
	 */
  public TLCLGnCueImpLisDetFirmFicOrdMT1(TLCLNeInfParametros parametros) throws BbvaARQException{
    super(parametros);
    // Set after the paginable parent constructor has already put INDICECABECERA in Campos; later
    // generation reads this "LisDetFirmFicOrdMT1" key.
    this.entrada = "LisDetFirmFicOrdMT1";
  }
}
