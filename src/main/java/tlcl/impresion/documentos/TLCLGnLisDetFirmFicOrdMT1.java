/*
 * Supplies the parts of the MT1 order-file signature detail listing by overriding the three
 * protected hooks of TLCLGnDocumentoImpresion. Each call creates a new component from the
 * inherited infParametros field. Any BbvaARQException thrown while a component is built propagates
 * uncaught.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFirmaFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetFirmFicOrdMT1;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresion del listado de detalle de firmas de ficheros de
 * órdenes MT1
 * 
 */
public class TLCLGnLisDetFirmFicOrdMT1 extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisDetFirmFicOrdMT1(TLCLNeInfParametros infParametros) {
		// This class adds no fields; its hooks read the inherited infParametros.
		super(infParametros);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		return new TLCLGnCabImpFirmaFicheros(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		return new TLCLGnCueImpLisDetFirmFicOrdMT1(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		// Returns TLCLGnSinPie rather than a footer tied to this listing, like the TINC and TINT
		// signature listings.
		return new TLCLGnSinPie(this.infParametros);
	}
}
