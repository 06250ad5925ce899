package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.configuracion.TLCLGestorFicherosConfiguracion;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.impresion.TLCLNeInfParamImpresion;
import tlcl.modelo.TLCLNeInfParametros;

public class TLCLGnCuerpoImpPaginable extends TLCLGnCuerpoImpresion
{
  /**
   * Line where the most recent header block started; it is carried across generar calls so the
   * next page can resume there.
   */
  int indicecabeceratemporal = 0;
  /**
   * @category Llamadas internas
   * @param datos Vector de los datos que se cargan dentro de la linea
   * @param param Parametros de impresion
   * @return Parametros de impresion
   */
  public TLCLNeInfParamImpresion generar(Vector datos, TLCLNeInfParamImpresion param) throws BbvaARQException {
    // Both counters start from the incoming header index so that a call with no new BLOQUE hands
    // back the same value.
    indicecabeceratemporal = param.indicecabecera;
    indicedatos = param.indicecabecera;
    paramimpresion = super.generar(datos, param);
    // This overwrites whatever the parent wrote, returning the start of the last header block
    // seen; for example, a block found at line 12 returns 12.
    paramimpresion.indicecabecera = indicecabeceratemporal;
    return paramimpresion;

  }
  public void sustituirDatos() throws BbvaARQException {
	  // The index is recorded only when reading has started, so a BLOQUE marker before that never
	  // moves the header start.
	  if (IdentificadorDeCampo.equals(Campos.get("BLOQUE")) && iniciolectura) {
		  // Inicio del bloque de cabecera
		  // Identificamos en que linea empieza el nuevo bloque
		  indicecabeceratemporal = indicedatos;
		  // Dejamos la cadena de identificador en vacio para que salga por default
		  IdentificadorDeCampo = "";
		  // y enviamos
		  super.sustituirDatos();
	  } else {
		  // En cualquier otro caso, delegamos en la clase padre
		  super.sustituirDatos();
	  }
  }
  public TLCLGnCuerpoImpPaginable(TLCLNeInfParametros parametros)throws BbvaARQException{
    super(parametros);
    TLCLGestorFicherosConfiguracion fConfiguracion = new TLCLGestorFicherosConfiguracion();
    // The path is the print directory followed by the file name, with no separator added between
    // them.
    FicheroINI = new StringBuffer(String.valueOf(TLCLGnAplicacion.RUTA_IMPRESION)).append(TLCLGnAplicacion.FICHERO_IMPRESION).toString();

    //Campo especial para el ordinal en la cabecera
    String temporal = fConfiguracion.getValorINI(FicheroINI,"Formato","IndiceCabecera");
    // The INI value is stored as read, so a missing entry puts whatever getValorINI returns under
    // INDICECABECERA.
    Campos.put("INDICECABECERA",temporal);
  }
}
