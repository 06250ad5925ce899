package tlcl.impresion.documentos;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.TLCLGnDocumentoImpresion;
import tlcl.impresion.componentes.TLCLGnCabImpFirmaFicherosMT100;
import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCueImpLisResFirmFicOrdMT100;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinPie;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Componente que construye la Lista resumen de firmas de ficheros de ordenes MT100. <p>
 * Se recibe un <code>TLCLNeInfParametros</code> por el constructor especificado y estructura
 * todo el documento de la Lista resumen de firmas de ficheros de ordenes MT100.
 * 
 */
public class TLCLGnLisResFirmFicOrdMT100 extends TLCLGnDocumentoImpresion {

	/**
	 * Constructor que crea una nueva instancia del documento
	 */
	public TLCLGnLisResFirmFicOrdMT100(TLCLNeInfParametros pInfParametros) {
		// Passes the parameters to the base document, which the three builders below read through
		// infParametros.
		super(pInfParametros);
	}
	
	
	/**
	 * 
	 * Construye el componente de la cabecera de la Lista resumen de firmas de ficheros de ordenes MT100.
	 * 
	 * @return TLCLGnCabeceraImpresion
	 * @see tlcl.impresion.componentes.TLCLGnCabeceraImpresion
	 */
	protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {
		// The header is the MT100 file signature header, not the shared file header used by the
		// other file lists.
		return new TLCLGnCabImpFirmaFicherosMT100(infParametros);
	}
	
	/**
	 * 
	 * Construye el componente del cuerpo de la Lista resumen de firmas de ficheros de ordenes MT100.
	 * 
	 * @return TLCLGnCuerpoImpresion
	 * @see tlcl.impresion.componentes.TLCLGnCuerpoImpresion
	 */
	protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
		// The body lays out the summary list of signatures for MT100 order files.
		return new TLCLGnCueImpLisResFirmFicOrdMT100(infParametros);
	}

	/**
	 * 
	 * Construye el componente del pie de la Lista resumen de firmas de ficheros de ordenes MT100.
	 * 
	 * @return TLCLGnPieImpresion
	 * @see tlcl.impresion.componentes.TLCLGnPieImpresion
	 */
	protected TLCLGnPieImpresion getPie() throws BbvaARQException {
		// This document prints no footer, so an empty footer component is returned instead of a
		// file footer.
		return new TLCLGnSinPie(infParametros);
	}
	
}
