package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetFicOrdDIE;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpFicheros;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Listado detallado de un fichero de órdenes DIE; los documentos Dvv detallados toman de aquí la cabecera y el pie.
 */
public class TLCLGnLisDetFicOrdDIE extends TLCLGnDocumentoImpresion {

	/**
	 * Passes the parameters to the base class. The getters below read them back through the
	 * inherited infParametros field.
	 */
	public TLCLGnLisDetFicOrdDIE(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/**
	 * Se define la cabecera de la impresion.
	 */
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {
		return new TLCLGnCabImpFicheros(infParametros);
	}

	/**
	 * Se define el cuerpo de la impresion.
	 */
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		// Only the body is specific to DIE. The header and footer are the shared file-listing
		// ones, so changing either affects every order-file listing.
		return new TLCLGnCueImpLisDetFicOrdDIE(infParametros);
	}

	/**
	 * Se define el pie de la impresion
	 */
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		return new TLCLGnPieImpFicheros(infParametros);
	}
}
