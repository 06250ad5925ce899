/*
 * Supplies the parts of the mixed TINC order-file signature listing through the three protected
 * hooks of TLCLGnDocumentoImpresion. Each call creates a new component from the inherited
 * infParametros field. Any BbvaARQException thrown while a component is built is not caught here.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFirmaFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisMixFirmFicOrdTINC;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresión del listado de la firma de ficheros mixtos de
 * órdenes TINC
 * 
 */
public class TLCLGnLisMixFirmFicOrdTINC extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisMixFirmFicOrdTINC(TLCLNeInfParametros infParametros) {
		// The parameters go to the superclass; this class declares no fields.
		super(infParametros);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		return new TLCLGnCabImpFirmaFicherosMT100(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		// Only this body differs from the TINC signature detail listing. That listing shares the
		// TLCLGnCabImpFirmaFicherosMT100 header and the TLCLGnSinPie footer.
		return new TLCLGnCueImpLisMixFirmFicOrdTINC(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnSinPie(this.infParametros);
	}

}
