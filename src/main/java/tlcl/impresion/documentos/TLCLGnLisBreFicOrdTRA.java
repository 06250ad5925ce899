package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisBreFicOrdTRA;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpFicheros;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Listado breve de un fichero de órdenes TRA; el documento Dvt breve toma de aquí la cabecera y el pie.
 */
public class TLCLGnLisBreFicOrdTRA extends TLCLGnDocumentoImpresion {

	/**
	 * Passes the parameters to the base class. The getters below read them back through the
	 * inherited infParametros field.
	 */
	public TLCLGnLisBreFicOrdTRA(TLCLNeInfParametros infParametros) {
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
		// Only the body is specific to TRA. The header and footer are the shared file-listing
		// ones, so changing either affects every order-file listing.
		return new TLCLGnCueImpLisBreFicOrdTRA(infParametros);
	}

	/**
	 * Se define el pie de la impresion
	 */
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		return new TLCLGnPieImpFicheros(infParametros);
	}
}
