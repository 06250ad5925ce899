/*
 * Supplies the parts of the TINC order-file summary listing by overriding the three protected
 * hooks of TLCLGnDocumentoImpresion. Each call returns a new component built from the inherited
 * infParametros field. BbvaARQException from a component constructor passes to the caller.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisResFicOrdTINC;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Generación de la impresión del listado de resumen de ficheros TINC
 * 
 */
public class TLCLGnLisResFicOrdTINC extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor de la clase
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisResFicOrdTINC(TLCLNeInfParametros infParametros) {
		// The parameters go only to the superclass; this class declares no fields.
		super(infParametros);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		// Same MT100 header as the TINC detail listing. getPie, however, returns TLCLGnSinPie
		// instead of TLCLGnPieImpFicherosPI.
		return new TLCLGnCabImpFicherosMT100(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		return new TLCLGnCueImpLisResFicOrdTINC(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnSinPie(this.infParametros);
	}
}
