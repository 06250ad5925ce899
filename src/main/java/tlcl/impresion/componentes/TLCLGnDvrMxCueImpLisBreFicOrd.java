package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfParametros;

/**
 * Genera el cuerpo del documento para la entrada DvrMxLisBreFicOrd.
 */
public class TLCLGnDvrMxCueImpLisBreFicOrd extends TLCLGnCuerpoImpresion {
    /**
     * Constructor.
     * @param infParam Parámetros con los que se generará el documento.
     * @throws BbvaARQException Si algún método falla.
     */
    public TLCLGnDvrMxCueImpLisBreFicOrd(TLCLNeInfParametros infParam) throws BbvaARQException
    {
        super(infParam);
        this.entrada = "DvrMxLisBreFicOrd";
    }
}
