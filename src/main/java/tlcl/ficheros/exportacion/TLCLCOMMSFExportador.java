/*
 * Writes one authorized message to an export file as a sequence of fixed-layout text records.
 * exportar asks TLCLSvMensajesEnConfeccion for the message detail, opens the inherited file and
 * has escribirDetalle emit the records. It closes the file in a finally block, so the file is
 * closed even when writing fails, and then returns the inherited tamFich. Each record starts with
 * a "+nn+" tag, and the widths passed to formatearCampos, tag included, add up to 80. That matches
 * the 80-character chunks used for the message body.
 */
package tlcl.ficheros.exportacion;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.NumericStringFormat;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizadoDetalle;
import tlcl.servicios.ordenes.TLCLSvMensajesEnConfeccion;
import tlcl.utilidades.TLCLTrace;

public class TLCLCOMMSFExportador extends TLCLComExportador {

	/**
	 * Numero de lineas escritas.
	 */
	private int iNumLineas = 0;

	/**
	 * Escribe el detalle.
	 *
	 * @param entradaMensaje EntradaMensaje
	 */
	public void escribirDetalle(Vector entradaMensaje) throws BbvaARQException {
		
	    try {
	        TLCLTrace.trace(32,
                "TLCLCOMMSFExportador",
                "escribirDetalle",
                "Inicio",
                null);
	    	
			String	escribirNombreUsuario = "",
					escribirTelefono = "",
					escribirEmail = "",
					escribirFecha = "",
					escribirImporteDivisa = "",
					escribirAsunto = "",
					escribirDestino = "",
					escribirInicioTexto = "",
					escribirTexto = "",
					escribirFinTexto = "";
			
			String fecha = "", dia = "", mes = "", anio = "", auxfecha = "";
			// Only the first element of the Vector is read. It must be a
			// TLCLNeInfMensajeAutorizadoDetalle, otherwise the cast fails and is rethrown as
			// "GMO9900011".
			TLCLNeInfMensajeAutorizadoDetalle tLCLNeInfMensajeAutorizadoDetalle			= (TLCLNeInfMensajeAutorizadoDetalle) entradaMensaje.elementAt(0);

		// Formato del nombre de usuario emisor
		escribirNombreUsuario += "+100+";
		// Sender name, reference and destination are trimmed without a null check, so a null in
		// any of them aborts the method after the records already written. The telephone and
		// e-mail records are written only when those fields are non-null.
		escribirNombreUsuario += formatearCampos ('A', tLCLNeInfMensajeAutorizadoDetalle.DES_EMISORMA.trim(),  60);
		escribirNombreUsuario += formatearCampos ('X', null, 15);
		escribeLinea(escribirNombreUsuario);
		
		// Formato del telefono del emisor
		if (tLCLNeInfMensajeAutorizadoDetalle.DES_TFNEMIMA != null) {
			escribirTelefono += "+110+";
			escribirTelefono += formatearCampos ('A', tLCLNeInfMensajeAutorizadoDetalle.DES_TFNEMIMA.trim(), 15);
			escribirTelefono += formatearCampos ('X', null, 60);
			escribeLinea(escribirTelefono);
		}
		
		// Formato del email del emisor
		if (tLCLNeInfMensajeAutorizadoDetalle.DES_EMAILEMI != null) {
			escribirEmail += "+120+";
			escribirEmail += formatearCampos ('A', tLCLNeInfMensajeAutorizadoDetalle.DES_EMAILEMI.trim(), 60);
			escribirEmail += formatearCampos ('X', null, 15);
			escribeLinea(escribirEmail);
		}

		// Formato de la fecha
		escribirFecha += "+130+";
		fecha = tLCLNeInfMensajeAutorizadoDetalle.FEC_PROCESO.trim();
		// FEC_PROCESO is read as year in characters 0-3, month in 4-5 and day in 6-7, then
		// rewritten as day, month, year into the 8-wide field. A trimmed value shorter than 8
		// characters throws here.
		dia = fecha.substring(6, 8);
		mes = fecha.substring(4, 6);
		anio = fecha.substring(0, 4);
		auxfecha = dia + mes + anio;
		escribirFecha += formatearCampos ('A',auxfecha, 8);		
		escribirFecha += formatearCampos ('X', null, 67);
		escribeLinea(escribirFecha);

		// Formato del importe en divisa
		
		// Reconstruimos el importe si hubiese acabado en cero y/o tuviera menos de dos decimales
		DataField df = new DataField();
		// Formatting with two decimal places and no thousands separator gives a fixed shape. For
		// example, with '.' as separator, 1234.5 formats as 1234.50. That splits into 1234 for the
		// 13-wide integer field and 50 for the 2-wide decimal field.
		df.setValue(tLCLNeInfMensajeAutorizadoDetalle.QTY_TOTIMPOR);
		com.ibm.dse.base.NumericStringFormat nsf = new com.ibm.dse.base.NumericStringFormat();
		nsf.setUseThousandsSeparator(false);
		nsf.setShowDecimals(true);
		nsf.setDecimalPlaces(2);
		// The separator is taken from the formatter, so the split below matches whatever character
		// formatField used. If that character is absent, indexOf returns -1 and substring(0, -1)
		// throws.
		char decimalSeparator = nsf.getDecimalSeparator();
		String importe = nsf.formatField(df);
		
		escribirImporteDivisa += "+140+";
		escribirImporteDivisa += formatearCampos('N', importe.substring(0,importe.indexOf(decimalSeparator)).trim(), 13);
		escribirImporteDivisa += formatearCampos('D', importe.substring(importe.indexOf(decimalSeparator) + 1).trim(), 2);
		escribirImporteDivisa += formatearCampos('A', tLCLNeInfMensajeAutorizadoDetalle.COD_DIISOALF.trim(), 3);
		escribirImporteDivisa += formatearCampos('X', null, 57);
		escribeLinea(escribirImporteDivisa);

		// Formato de la referencia del mensaje
		escribirAsunto += "+20+";
		escribirAsunto += formatearCampos ('A', tLCLNeInfMensajeAutorizadoDetalle.DES_REFMA.trim(),  50);
		// The filler is 26 because this tag is four characters, not five: 4 + 50 + 26 = 80. The
		// "+30+", "+70+" and "+80+" records widen their filler the same way.
		escribirAsunto += formatearCampos ('X', null, 26);
		escribeLinea(escribirAsunto);

		// Formato del destino del mensaje
		escribirDestino += "+30+";
			escribirDestino += formatearCampos ('A', tLCLNeInfMensajeAutorizadoDetalle.DES_DESTMA.trim(), 20);
		escribirDestino += formatearCampos ('X', null, 56);
		escribeLinea(escribirDestino);

		// Inicio del texto del mensaje
		escribirInicioTexto += "+70+";
		escribirInicioTexto += formatearCampos ('X', null, 76);
		escribeLinea(escribirInicioTexto);
		
		// El texto se escribe en lineas de 80 caracteres
		String cadena = tLCLNeInfMensajeAutorizadoDetalle.DES_TEXTMA;
		// Each pass writes the first 80 characters and keeps the rest, so a 170-character text
		// gives lines of 80, 80 and 10. Text of 80 characters or fewer, including an empty one,
		// still yields exactly one line. The text is not trimmed, and a null DES_TEXTMA throws at
		// the length check.
		boolean quedaTexto = true;
		
		while (quedaTexto) {
			
			if(cadena.length()>80) {
				escribirTexto = formatearCampos ('A', cadena.substring(0,80), 80);
				escribeLinea(escribirTexto);		
				cadena = cadena.substring(80);
			} else {
				escribirTexto = formatearCampos ('A', cadena, 80);
				escribeLinea(escribirTexto);
				quedaTexto=false;
			}
		}

		// Fin del texto del mensaje
		escribirFinTexto += "+80+";
		escribirFinTexto += formatearCampos ('X', null, 76);
		escribeLinea(escribirFinTexto);

		// Se actualiza el numero de lineas escritas
		setINumLineas (getINumLineas () + 1);
        TLCLTrace.trace(32,
        		"TLCLCOMMSFExportador",
        		"escribirDetalle",
        		"Fin",
        		null);
	    } catch(Exception ex) {
	    	TLCLTrace.trace(8,
	    			"TLCLCOMMSFExportador",
	    			"escribirDetalle",
					"Se ha producido la excepcion --> "+ex.getMessage(),
					ex);
			// Any exception is traced at level 8 with its stack and rethrown through
			// tipificarExcepcion with code "GMO9900011".
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		}
	}

	/**
	 * exportar
	 *
	 * @param codCliente codigo del cliente
	 * @param nomFichero nombre del fichero
	 * @param idOrden identificador de la orden
	 * @param claseOrden clase de la orden
	 * @param usuario usuario
	 * @return tamano del fichero
	 */
	public long exportar(String codCliente, String nomFichero, String idOrden, String claseOrden, String usuario) 
	throws BbvaNGException, BbvaARQException {

	    Vector mensaje = new Vector();
		Vector entradaMensaje = new Vector();
		
		TLCLSvMensajesEnConfeccion tLCLSvMensajesEnConfeccion = new TLCLSvMensajesEnConfeccion();
		
		try {
			TLCLTrace.trace(32,"TLCLCOMMSFExportador","exportar","Inicio",null);
			// The stored client code is trimmed, but the untrimmed codCliente goes into the
			// service request below.
			setCodCliente (codCliente.trim());
			setNomFichero(nomFichero);

			// Entrada para el servicio detalleRegistroExportar
				entradaMensaje.addElement(codCliente);
				entradaMensaje.addElement(claseOrden);
				entradaMensaje.addElement(idOrden);
				entradaMensaje.addElement(usuario);
				
				tLCLSvMensajesEnConfeccion.setControlServicio(getControlServicio());
				mensaje=tLCLSvMensajesEnConfeccion.detalleRegistroExportar(entradaMensaje);
				
				// A null result becomes a BbvaNGException with code "GGE9900009". The first catch
				// rethrows it unchanged because it carries a code.
				if (mensaje == null) {
					throw new BbvaNGException ("GGE9900009", "99",
							null, null);
				}
			
				TLCLTrace.trace(32,
						"TLCLCOMMSFExportador",
			    		"exportar",
			    		"inicio abrirFichero()",
			    		null);			
				
				// abrirFichero is called before the inner try, so if opening fails, cerrarFichero
				// is not attempted.
				abrirFichero ();
				try {
				
		        TLCLTrace.trace(32,
		        		"TLCLCOMMSFExportador",
					    "exportar",
					    "fin abrirFichero()",
					    null);			
			
				TLCLTrace.trace(32,
				"TLCLCOMMSFExportador",
				"exportar",
				"inicio escribirDetalle()",
				null);
				
				escribirDetalle(mensaje);
				
				TLCLTrace.trace(32,
						"TLCLCOMMSFExportador",
						"exportar",
						"fin escribirDetalle()",
						null);
				
				} finally {
				TLCLTrace.trace(32,
						"TLCLCOMMSFExportador",
						"exportar",
						"inicio cerrarFichero()",
						null);				
				
				// Runs whether or not escribirDetalle threw, so the file is closed before any
				// exception reaches the catches below.
				cerrarFichero ();
				TLCLTrace.trace(32,
						"TLCLCOMMSFExportador",
						"exportar",
						"fin cerrarFichero()",
						null);
				}
				
			TLCLTrace.trace(32,
					"TLCLCOMMSFExportador",
					"exportar",
					"Fin",
					null);
			
		} catch (BbvaNGException exNGE) {
			// A BbvaNGException that already has a code is rethrown as is. One without a code gets
			// "GMO9900011" and this exporter as origin before being rethrown.
			if (null != exNGE.getCodeError()) {
					TLCLTrace.trace(8,
							"TLCLCOMMSFExportador",
							"exportar",
							"Se ha producido la excepcion --> "+exNGE.getMessage(),
							exNGE);					
					throw exNGE;			
			}
			else {
			    TLCLTrace.trace(8,
			    getClass().getName(),
			    "exportar",
			    "Se ha producido una excepcion -> "+exNGE.getMessage(),
			    exNGE);
			    exNGE.setCodeError("GMO9900011");
			    exNGE.setOrigen(this);
			    throw exNGE;			
			}
		} catch(Exception ex) {
	    	TLCLTrace.trace(8,
	    			"TLCLCOMMSFExportador",
	    			"exportar",
					"Se ha producido la excepcion --> "+ex.getMessage(),
					ex);
			// All remaining exceptions are traced and converted through tipificarExcepcion with
			// the same "GMO9900011" code.
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		}
		
		// tamFich is inherited and not assigned in this class, so its value comes from the
		// inherited open, write and close steps.
		return tamFich;
	}

	/**
	 * Gets the iNumLineas.
	 * @return Returns a int
	 */
	private int getINumLineas() {
		return iNumLineas;
	}

	/**
	 * Sets the iNumLineas.
	 * @param iNumLineas The iNumLineas to set
	 */
	private void setINumLineas(int iNumLineas) {
		this.iNumLineas = iNumLineas;
	}

}
