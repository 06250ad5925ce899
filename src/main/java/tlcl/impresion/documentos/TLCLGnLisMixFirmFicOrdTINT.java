/*
 * Supplies the parts of the mixed TINT order-file signature listing by overriding getCabecera,
 * getCuerpo and getPie from TLCLGnDocumentoImpresion. Each call builds a new component from the
 * inherited infParametros field. A BbvaARQException raised during construction propagates
 * uncaught.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFirmaFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisMixFirmFicOrdTINT;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresión del listado de la firma de ficheros mixtos de
 * órdenes TINT
 * 
 */
public class TLCLGnLisMixFirmFicOrdTINT extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisMixFirmFicOrdTINT(TLCLNeInfParametros infParametros) {
		// This class keeps nothing; every hook reads the inherited infParametros.
		super(infParametros);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		return new TLCLGnCabImpFirmaFicherosMT100(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		// The header and footer types match the mixed TINC signature listing. This body is the
		// only difference between the two.
		return new TLCLGnCueImpLisMixFirmFicOrdTINT(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnSinPie(this.infParametros);
	}
}
