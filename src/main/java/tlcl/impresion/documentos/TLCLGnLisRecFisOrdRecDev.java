/*
 * Supplies the parts of the listing of received orders to return by overriding the three protected
 * hooks of TLCLGnDocumentoImpresion. Each call creates a new component from the inherited
 * infParametros field. Any BbvaARQException raised while a component is built reaches the caller.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisRecFisOrdRecDev;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinCabecera;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Documento para la impresión del listado de órdenes recibidas a devolver,
 * sin cabecera ni pie
 * 
 */
public class TLCLGnLisRecFisOrdRecDev extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisRecFisOrdRecDev(TLCLNeInfParametros infParametros) {
		// No fields are added here; the hooks use the inherited infParametros.
		super(infParametros);

	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		// Returns TLCLGnSinCabecera rather than a header tied to this listing, and getPie likewise
		// returns TLCLGnSinPie.
		return new TLCLGnSinCabecera(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		return new TLCLGnCueImpLisRecFisOrdRecDev(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnSinPie(this.infParametros);
	}
}
