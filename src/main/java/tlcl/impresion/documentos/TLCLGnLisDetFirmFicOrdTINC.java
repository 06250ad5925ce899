/*
 * Supplies the parts of the TINC order-file signature detail listing through the getCabecera,
 * getCuerpo and getPie hooks of TLCLGnDocumentoImpresion. Each call builds a new component from
 * the inherited infParametros field. A BbvaARQException raised during construction is not caught
 * here.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFirmaFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetFirmFicOrdTINC;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresión del listado de detalle de la firma de ficheros
 * TINC
 * 
 */
public class TLCLGnLisDetFirmFicOrdTINC extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisDetFirmFicOrdTINC(TLCLNeInfParametros infParametros) {
		// Only the superclass receives the parameters; this class stores nothing.
		super(infParametros);

	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		// This is the MT100 variant of the signature header, shared with the TINT signature
		// listings. The MT1 signature listings use TLCLGnCabImpFirmaFicheros instead.
		return new TLCLGnCabImpFirmaFicherosMT100(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		return new TLCLGnCueImpLisDetFirmFicOrdTINC(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnSinPie(this.infParametros);
	}
}
