/*
 * Supplies the parts of the TRA order-file detail listing through the three protected factory
 * hooks of TLCLGnDocumentoImpresion. Each call builds a new component from the inherited
 * infParametros field. Exceptions of type BbvaARQException are not handled here and reach the
 * caller.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisDetFicOrdTRA;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpFicheros;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresión del listado de detalle de ficheros de órdenes
 * TRA
 * 
 */
public class TLCLGnLisDetFicOrdTRA extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisDetFicOrdTRA(TLCLNeInfParametros infParametros) {
		// No state is kept here; every hook works from the inherited infParametros field.
		super(infParametros);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		// The header and the footer match the SPE detail listing (TLCLGnCabImpFicheros and
		// TLCLGnPieImpFicheros). Only the body returned by getCuerpo differs.
		return new TLCLGnCabImpFicheros(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		return new TLCLGnCueImpLisDetFicOrdTRA(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnPieImpFicheros(this.infParametros);
	}
}
