/*
 * Supplies the parts of the mixed MT1 order-file signature listing by overriding the three
 * protected hooks of TLCLGnDocumentoImpresion. Each call returns a new component built from the
 * inherited infParametros field. BbvaARQException is left to propagate to the caller.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFirmaFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisMixFirmFicOrdMT1;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresión del listado de la firma de ficheros mixtos de
 * órdenes MT1
 * 
 */
public class TLCLGnLisMixFirmFicOrdMT1 extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisMixFirmFicOrdMT1(TLCLNeInfParametros infParametros) {
		// No state of its own; the hooks read the inherited infParametros field.
		super(infParametros);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		return new TLCLGnCabImpFirmaFicheros(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		// Only this body differs from the MT1 signature detail listing. That listing uses the same
		// TLCLGnCabImpFirmaFicheros header and TLCLGnSinPie footer.
		return new TLCLGnCueImpLisMixFirmFicOrdMT1(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnSinPie(this.infParametros);
	}
}
