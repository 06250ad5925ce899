package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisDetFicOrdMRECL extends TLCLGnCuerpoImpresion
{
  /**
	 * Constructor de la clase a partir de los datos parametrizados de entrada
	 * @category Constructor
	 * @param parametros Datos de consulta
	 */
  public TLCLGnCueImpLisDetFicOrdMRECL(TLCLNeInfParametros parametros) throws BbvaARQException{
    super(parametros);
    // The key is "LisDetFicOrdMRE", shorter than the class suffix MRECL; the printing
    // configuration must use this exact name.
    this.entrada = "LisDetFicOrdMRE";
  }
}
