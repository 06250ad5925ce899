package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFirmaFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisResFirmFicOrdMT1;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Clase para la generación de la impresión de la firma de los ficheros en el
 * resumen de firma de ficheros de órdenes MT1
 * 
 */
public class TLCLGnLisResFirmFicOrdMT1 extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisResFirmFicOrdMT1(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/**
	 * The header is the signature file header, shared with the MT1 signature detail and mixed
	 * listings.
	 */
	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		return new TLCLGnCabImpFirmaFicheros(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		// The body holds the MT1 signature summary layout.
		return new TLCLGnCueImpLisResFirmFicOrdMT1(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		// An empty footer object is returned, so no footer is printed but the base document never
		// receives null.
		return new TLCLGnSinPie(this.infParametros);
	}
}
