/*
 * Supplies the parts of the SPE order-file detail listing by overriding the three protected hooks
 * of TLCLGnDocumentoImpresion: getCabecera, getCuerpo and getPie. Each call builds a new component
 * from the inherited infParametros field. No exception is caught here, so a BbvaARQException
 * raised while a component is built passes straight to the caller.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetFicOrdSPE;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpFicheros;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresion del listado de detalle de ficheros de órdenes
 * SPE
 * 
 */
public class TLCLGnLisDetFicOrdSPE extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param inf
	 *            - Información de parámetros
	 */
	public TLCLGnLisDetFicOrdSPE(TLCLNeInfParametros inf) {
		// This class keeps no state of its own; every hook reads only the inherited infParametros
		// field.
		super(inf);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		// Same header type as the TRA detail listing and the MT1 summary listing.
		return new TLCLGnCabImpFicheros(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		return new TLCLGnCueImpLisDetFicOrdSPE(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnPieImpFicheros(this.infParametros);
	}
}
