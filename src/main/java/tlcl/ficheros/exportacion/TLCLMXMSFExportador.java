/*
 * Writes one authorised message, read through `TLCLSvMensajesEnConfeccion`, as a single
 * fixed-width text file. `exportar` passes the client, order class, order id and user to the
 * service and fails if it returns nothing. It then opens the file and lets `escribirDetalle` write
 * the records. The file is closed even when writing fails, and the characters written are
 * returned.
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

public class TLCLMXMSFExportador extends TLCLComExportador
{

	/**
	 * Counts the calls to `escribirDetalle` that finish, one per message rather than one per line.
	 */
	private int iNumLineas = 0;

	public void escribirDetalle(Vector entradaMensaje) throws BbvaARQException
	{
		try{
			TLCLTrace.trace(32,"TLCLMXMSFExportador", "escribirDetalle", "Inicio", null);

			String escribirNombreUsuario = "";
			String escribirTelefono		= "";
			String escribirEmail		= "";
			String escribirFecha		= "";
			String escribirImporteDivisa= "";
			String escribirAsunto		= "";
			String escribirDestino		= "";
			String escribirInicioTexto	= "";
			String escribirTexto		= "";
			String escribirFinTexto		= "";

			TLCLNeInfMensajeAutorizadoDetalle tLCLNeInfMensajeAutorizadoDetalle = (TLCLNeInfMensajeAutorizadoDetalle)entradaMensaje.elementAt(0);

			// Every header record is 80 characters wide. For example this one is 5 + 60 + 15, and
			// the amount record is 5 + 13 + 2 + 3 + 57.
			escribirNombreUsuario += "+100+";
			escribirNombreUsuario += formatearCampos('A', tLCLNeInfMensajeAutorizadoDetalle.DES_EMISORMA.trim(), 60);
			escribirNombreUsuario += formatearCampos('X', null, 15);
						
			escribeLinea(escribirNombreUsuario);

			// The phone and email records are written only when the field is present.
			if (tLCLNeInfMensajeAutorizadoDetalle.DES_TFNEMIMA != null)
			{
			escribirTelefono += "+110+";
			escribirTelefono += formatearCampos('A', tLCLNeInfMensajeAutorizadoDetalle.DES_TFNEMIMA.trim(), 15);
			escribirTelefono += formatearCampos('X', null, 60);

			escribeLinea(escribirTelefono);
			}

			if (tLCLNeInfMensajeAutorizadoDetalle.DES_EMAILEMI != null)
			{
			escribirEmail += "+120+";
			escribirEmail += formatearCampos('A', tLCLNeInfMensajeAutorizadoDetalle.DES_EMAILEMI.trim(), 60);
			escribirEmail += formatearCampos('X', null, 15);

			escribeLinea(escribirEmail);
			}

			escribirFecha += "+130+";
			// `FEC_PROCESO` is read as four year digits, then two month digits, then two day
			// digits, and written as day, month, year.
			String fecha = tLCLNeInfMensajeAutorizadoDetalle.FEC_PROCESO.trim();
			String dia = fecha.substring(6, 8) ;
			String mes = fecha.substring(4, 6) ;
			String anio = fecha.substring(0, 4) ;
			String auxfecha = dia + mes + anio;
			escribirFecha += formatearCampos('A', auxfecha, 8);
			escribirFecha += formatearCampos('X', null, 67);

			escribeLinea(escribirFecha);

			DataField df = new DataField();
			df.setValue(tLCLNeInfMensajeAutorizadoDetalle.QTY_TOTIMPOR);

			NumericStringFormat nsf = new NumericStringFormat();

			nsf.setUseThousandsSeparator(false);
			nsf.setShowDecimals(true);
			// The amount is formatted with exactly two decimals and no grouping, so it splits at
			// the separator. For "1234.50" the record gets "0000000001234" and "50".
			nsf.setDecimalPlaces(2);

			// The separator is taken from the formatter itself, so the split matches whatever
			// character `formatField` emits.
			char decimalSeparator = nsf.getDecimalSeparator();

			String importe = nsf.formatField(df);

			escribirImporteDivisa += "+140+";
			escribirImporteDivisa += formatearCampos('N', importe.substring(0, importe.indexOf(decimalSeparator)).trim(), 13);
			escribirImporteDivisa += formatearCampos('D', importe.substring(importe.indexOf(decimalSeparator) + 1).trim(), 2);
			escribirImporteDivisa += formatearCampos('A', tLCLNeInfMensajeAutorizadoDetalle.COD_DIISOALF.trim(), 3);
			escribirImporteDivisa += formatearCampos('X', null, 57);

			escribeLinea(escribirImporteDivisa);


			escribirAsunto += "+20+";
			escribirAsunto += formatearCampos('A', tLCLNeInfMensajeAutorizadoDetalle.DES_REFMA.trim(), 50);
			escribirAsunto += formatearCampos('X', null, 26);

			escribeLinea(escribirAsunto);

			escribirDestino += "+30+";
			escribirDestino += formatearCampos('A', tLCLNeInfMensajeAutorizadoDetalle.DES_DESTMA.trim(), 20);
			escribirDestino += formatearCampos('X', null, 56);

			escribeLinea(escribirDestino);

			escribirInicioTexto += "+70+";
			escribirInicioTexto += formatearCampos('X', null, 76);

			escribeLinea(escribirInicioTexto);

			// The message text is written in 80-character lines. A 170-character text gives lines
			// of 80, 80, and 10 padded to 80, and an empty text still gives one line of spaces.
			String cadena = tLCLNeInfMensajeAutorizadoDetalle.DES_TEXTMA;

			boolean quedaTexto = true;
			while (quedaTexto)
			{
				if (cadena.length() > 80)
				{
					escribirTexto = formatearCampos('A', cadena.substring(0, 80), 80);
					escribeLinea(escribirTexto);
					cadena = cadena.substring(80);
				}
				else
				{
					escribirTexto = formatearCampos('A', cadena, 80);
					escribeLinea(escribirTexto);
					quedaTexto=false;
				}
			}

			escribirFinTexto += "+80+";
			escribirFinTexto += formatearCampos('X', null, 76);

			escribeLinea(escribirFinTexto);

			setINumLineas(getINumLineas() + 1);

			TLCLTrace.trace(32,"TLCLMXMSFExportador", "escribirDetalle", "Fin", null);

		}
		catch(Exception ex){
			TLCLTrace.trace(8,"TLCLMXMSFExportador", "escribirDetalle",
				"Se ha producido la excepcion --> " + ex.getMessage(), ex);
			// Any failure while writing is rethrown as `BbvaARQException` with code GMO9900011.
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
		}
	}

	public long exportar(
						String codCliente  ,
						String nomFichero ,
						String idOrden,
						String claseOrden,
						String usuario
						)
						throws BbvaNGException,
							   BbvaARQException
	{
		Vector mensaje = new Vector();
		Vector entradaMensaje = new Vector();
		TLCLSvMensajesEnConfeccion tLCLSvMensajesEnConfeccion = new TLCLSvMensajesEnConfeccion();

		try{
			TLCLTrace.trace(32,"TLCLMXMSFExportador", "exportar", "Inicio", null);

			setCodCliente(codCliente.trim());
			setNomFichero(nomFichero);

			// The service receives the values in this order: client, order class, order id, user.
			// The client goes in as received, while the stored copy is trimmed.
			entradaMensaje.addElement(codCliente);
			entradaMensaje.addElement(claseOrden);
			entradaMensaje.addElement(idOrden);
			entradaMensaje.addElement(usuario);

			tLCLSvMensajesEnConfeccion.setControlServicio(getControlServicio());
			mensaje = tLCLSvMensajesEnConfeccion.detalleRegistroExportar(entradaMensaje);

			if(mensaje == null)
			{
				// No message for the order ends the export before any file is created.
				throw new BbvaNGException("GGE9900009","99",null,null);
			}

			TLCLTrace.trace(32,"TLCLMXMSFExportador", "exportar", "inicio abrirFichero()", null);
			// Opening comes after the lookup, so a failed lookup leaves no file on disk.
			abrirFichero();
			try {
			TLCLTrace.trace(32,"TLCLMXMSFExportador", "exportar", "fin abrirFichero()", null);

			TLCLTrace.trace(32,"TLCLMXMSFExportador", "exportar", "inicio escribirDetalle()", null);
			escribirDetalle(mensaje);
			TLCLTrace.trace(32,"TLCLMXMSFExportador", "exportar", "fin escribirDetalle()", null);



			} finally {
			TLCLTrace.trace(32,"TLCLMXMSFExportador", "exportar", "inicio cerrarFichero()", null);
			// In the finally block, so the writer is closed even if `escribirDetalle` throws.
			cerrarFichero();
			TLCLTrace.trace(32,"TLCLMXMSFExportador", "exportar", "fin cerrarFichero()", null);
			}

																  														
			TLCLTrace.trace(32,"TLCLMXMSFExportador", "exportar", "Fin", null);


		}
		catch(BbvaNGException exNGE)
		{
			// An exception that already has a code is rethrown as is. One without a code gets
			// GMO9900011 and this exporter as its origin.
			if(exNGE.getCodeError()!=null)
			{
				TLCLTrace.trace(8,"TLCLMXMSFExportador", "exportar",
					"Se ha producido la excepcion --> " + exNGE.getMessage(), exNGE);
				throw exNGE;
			}
			else
			{
				TLCLTrace.trace(8,this.getClass().getName(), "exportar","Se ha producido una excepcion -> " + exNGE.getMessage(), exNGE);
				exNGE.setCodeError("GMO9900011");
				exNGE.setOrigen(this);
				throw exNGE;
			}
		}
		catch(Exception ex){
			TLCLTrace.trace(8,"TLCLMXMSFExportador", "exportar",
				"Se ha producido la excepcion --> " + ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
		}		
		// The returned size is the character total tallied by `escribeLinea`, including line
		// separators.
		return tamFich;
	}

	private int getINumLineas()
	{
		return iNumLineas;
	}
	private void setINumLineas(int newINumLineas)
	{
		iNumLineas = newINumLineas;
	}
}
