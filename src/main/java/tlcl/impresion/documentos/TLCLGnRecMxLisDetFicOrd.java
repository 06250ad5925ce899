package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnComCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnComPieImpFicheros;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnRecMxCueImpLisDetFicOrd;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Componente que construye la Lista detallada de ficheros ordenados. <p>
 * Se recibe un <code>TLCLNeInfParametros</code> por el constructor especificado y estructura
 * todo el documento de la Lista detallada de ficheros ordenados.
 * 
 */
public class TLCLGnRecMxLisDetFicOrd extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor que crea una nueva instancia del documento
	 */
	public TLCLGnRecMxLisDetFicOrd(TLCLNeInfParametros pInfParametros) {
		// Passes the parameters to the base document, which the three builders below read through
		// infParametros.
		super(pInfParametros);
	}
	
	
	/**
	 * 
	 * Construye el componente de la cabecera de la Lista detallada de ficheros ordenados.
	 * 
	 * @return TLCLGnCabeceraImpresion
	 * @see tlcl.impresion.componentes.TLCLGnCabeceraImpresion
	 */
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {
		// Uses the shared file header, the same one used by the short list of ordered files.
		return new TLCLGnComCabImpFicheros(infParametros);
	}
	
	/**
	 * 
	 * Construye el componente del cuerpo de la Lista detallada de ficheros ordenados.
	 * 
	 * @return TLCLGnCuerpoImpresion
	 * @see tlcl.impresion.componentes.TLCLGnCuerpoImpresion
	 */
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		// Only the body distinguishes this detailed list from the short list; header and footer
		// are shared.
		return new TLCLGnRecMxCueImpLisDetFicOrd(infParametros);
	}

	/**
	 * 
	 * Construye el componente del pie de la Lista detallada de ficheros ordenados.
	 * 
	 * @return TLCLGnPieImpresion
	 * @see tlcl.impresion.componentes.TLCLGnPieImpresion
	 */
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		// Uses the shared file footer, matching the shared header above.
		return new TLCLGnComPieImpFicheros(infParametros);
	}
	
}
