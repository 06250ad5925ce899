/*
 * Supplies the parts of the MT1 order-file summary listing through the three protected hooks of
 * TLCLGnDocumentoImpresion. Each call builds a new component from the inherited infParametros
 * field. A BbvaARQException thrown during construction is not caught here.
 */
package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFicheros;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisResFicOrdMT1;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Implementación del resumen de los ficheros de órdenes MT1
 * 
 */
public class TLCLGnLisResFicOrdMT1 extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor parametrizado
	 * 
	 * @param infParametros
	 *            - Información de parámetros
	 */
	public TLCLGnLisResFicOrdMT1(TLCLNeInfParametros infParametros) {
		// This class stores nothing; its hooks read the inherited infParametros field.
		super(infParametros);
	}

	@Override
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {

		// Reuses the TLCLGnCabImpFicheros header of the SPE and TRA detail listings. getPie
		// returns TLCLGnSinPie, not TLCLGnPieImpFicheros.
		return new TLCLGnCabImpFicheros(this.infParametros);
	}

	@Override
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {

		return new TLCLGnCueImpLisResFicOrdMT1(this.infParametros);
	}

	@Override
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {

		return new TLCLGnSinPie(this.infParametros);
	}
}
