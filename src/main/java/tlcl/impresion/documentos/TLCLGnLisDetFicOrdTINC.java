/*
 * Supplies the parts of the TINC order-file detail listing through the three protected hooks
 * inherited from TLCLGnDocumentoImpresion. Each call creates a new component from the inherited
 * infParametros field. Any BbvaARQException thrown while a component is built is not caught and
 * reaches the caller.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetFicOrdTINC;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpFicherosPI;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresion del listado de detalle de ficheros de órdenes TINC
 * 
 */
public class TLCLGnLisDetFicOrdTINC extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param inf
	 *            - Información de parámetros
	 */
	public TLCLGnLisDetFicOrdTINC(TLCLNeInfParametros inf) {
		// No field is declared in this class; the hooks use the inherited infParametros.
		super(inf);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		// Pairs the TLCLGnCabImpFicherosMT100 header with the TLCLGnPieImpFicherosPI footer, the
		// same pair the TINT detail listing uses.
		return new TLCLGnCabImpFicherosMT100(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		return new TLCLGnCueImpLisDetFicOrdTINC(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnPieImpFicherosPI(this.infParametros);
	}

}
