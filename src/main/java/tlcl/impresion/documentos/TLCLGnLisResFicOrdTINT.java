package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisResFicOrdTINT;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Implementación de la generación de la impresión del resumen de los ficheros
 * de órdenes tipo TINT.
 * 
 */
public class TLCLGnLisResFicOrdTINT extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisResFicOrdTINT(TLCLNeInfParametros infParametros) {
		super(infParametros);
	}

	/**
	 * The header is the MT100 variant, the same one used by the TINC summary listing.
	 */
	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		return new TLCLGnCabImpFicherosMT100(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		// The TINT summary body is the only part that differs from the TINC summary listing.
		return new TLCLGnCueImpLisResFicOrdTINT(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		// An empty footer object is returned, so the summary prints without the PI footer used by
		// the TINT detail listing.
		return new TLCLGnSinPie(this.infParametros);
	}
}
