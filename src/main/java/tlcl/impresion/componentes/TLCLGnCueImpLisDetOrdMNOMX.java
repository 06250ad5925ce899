package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCueImpLisDetOrdMNOMX extends TLCLGnCuerpoImpresion
{
  /**
	 * Constructor de la clase a partir de los datos parametrizados de entrada
	 * @category Constructor
	 * @param parametros Datos de consulta
	 */
  public TLCLGnCueImpLisDetOrdMNOMX(TLCLNeInfParametros parametros) throws BbvaARQException{
    super(parametros);
    // The key here is "AltaMasivaCueDetAMNMX", not a name built from the class name, so renaming
    // either must keep them paired.
    this.entrada = "AltaMasivaCueDetAMNMX";
  }
}
