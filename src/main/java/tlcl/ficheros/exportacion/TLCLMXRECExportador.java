package tlcl.ficheros.exportacion;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.NumericStringFormat;
import com.ibm.dse.base.Trace;

import java.util.Enumeration;
import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalleHistorico;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrdenHistorico;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrdenHistorico;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaConceptoOrdenHistorico;
import tlcl.servicios.ordenes.TLCLSvConsultaDestinoOrdenHistorico;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalleOrdenHistorico;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;


/**
 * (TLCLMXRECExportador) Clase que genera el fichero de exportacion de
 * ordenes de transferencias
 *
 */
public class TLCLMXRECExportador extends TLCLComExportador {

	
	/**
	 * iNumLineas - numero de lineas en el fichero
	 */
	private int iNumLineas = 0;
	/**
	 * sCodEmisorAsunto - codigo del emisor/asunto (primeros 5 caracteres de la cuenta)
	 */
	private String sCodEmisorAsunto = "";	



	/**
	 * Creates a new <code>TLCLMXRECExportador</code> instance.
	 * 
	 */
    public TLCLMXRECExportador() {
        super();
    }

	/**
	 * Genera la cabecera del fichero de exportación.
	 * 	 
	 * @param vCabecera Vector con datos de la cabecera para banca cliente
	 * @throws BbvaARQException 
	 */
	public void escribirCabecera(Vector vCabecera) throws BbvaARQException {
		TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirCabecera", "Inicio", null);
		String escribirCabecera = "";
		String fecha = null;
		TLCLNeInfConsultaCabeceraOrdenTotal infCabecera;
		Enumeration enumCabeceraFichero = vCabecera.elements();
		// se salta el primer elemento
		enumCabeceraFichero.nextElement();

		// One header line is written for each element after the first; a vector holding only one
		// element writes no header, and an empty vector makes the nextElement call above throw
		// NoSuchElementException.
		while (enumCabeceraFichero.hasMoreElements()) {
			escribirCabecera = "";
			infCabecera = (
				TLCLNeInfConsultaCabeceraOrdenTotal) enumCabeceraFichero.nextElement();
			// The code is taken from the first 5 characters of the untrimmed account, so an
			// account shorter than 5 characters throws here; the value is kept in the field and
			// reused in this header line only.
			setSCodEmisorAsunto(infCabecera.cuenta.substring(0, 5));
			// The origin id set here is read back by every detail and footer line, so the header
			// must be written before them; with several header entries, later lines use the origin
			// of the last one.
			setIdOrigen(infCabecera.codigoOrigen);

			// Codigo Linea
			escribirCabecera = escribirCabecera + "4110";
			
			// Id. origen
			escribirCabecera = escribirCabecera + formatearCampos('A', getIdOrigen(), 13);
			
			// descripcion origen
			escribirCabecera = escribirCabecera + formatearCampos('A', infCabecera.descOrigen.trim(), 40);
			
			// referencia
			escribirCabecera = escribirCabecera + formatearCampos('A', infCabecera.referencia.trim(), 40);    

			// fecha (DDMMAAAA)
			fecha = formatearCampos('A', infCabecera.fechProceso.trim(), 8);
			// The field is padded or cut to 8 characters first so the substrings cannot run past
			// the end; the output reorders the input's last two, middle two and first four
			// characters, so an input of 20240315 is written as 15032024 (DDMMAAAA).
			escribirCabecera =
				escribirCabecera
					+ fecha.substring(6, 8)
					+ fecha.substring(4, 6)
					+ fecha.substring(0, 4);
			
			escribirCabecera = escribirCabecera + "0074";

			
			// Entidad-Oficina
			escribirCabecera =
				escribirCabecera
				+ formatearCampos('A',infCabecera.cuenta.substring(infCabecera.cuenta.trim().length() - 16,
								    infCabecera.cuenta.trim().length() - 12).trim(), 4);
			
			
			// DC
			escribirCabecera =
				escribirCabecera
				+ formatearCampos('A',infCabecera.cuenta.substring(infCabecera.cuenta.trim().length() - 12,
							          infCabecera.cuenta.trim().length() - 10).trim(), 2);
			
			
			// Nro Cuenta
		    escribirCabecera =
				escribirCabecera
				+ formatearCampos('A',infCabecera.cuenta.substring(infCabecera.cuenta.trim().length() - 10,
		                                    infCabecera.cuenta.trim().length()).trim(), 10);
		    
		    
		    // Divisa
		    escribirCabecera = escribirCabecera + "MXP";		    				
	
			
		    // Origen Divisa
			escribirCabecera = escribirCabecera + "0";
		    
			
			// Nombre del Fichero
			escribirCabecera = escribirCabecera + formatearCampos('A', infCabecera.nombreFichero.trim(), 12);

			
			// Codigo Emisor Asunto
			escribirCabecera = escribirCabecera + formatearCampos('A', getSCodEmisorAsunto(), 5);

			// Filler
			escribirCabecera = escribirCabecera + formatearCampos('X', null, 354);

			
			try {
				TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirCabecera", "inicio escribeLinea()", null);
				escribeLinea(escribirCabecera);
				TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirCabecera", "fin escribeLinea()", null);
			} catch (Exception ex) {
				TLCLTrace.trace(8,getClass().getName(),"escribirCabecera",ex.getMessage(),ex);
				throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
			}
			// The line counter counts header and detail lines; the footer reads it to report the
			// total records.
			setINumLineas(getINumLineas() + 1);
		} // fin while
		TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirCabecera", "Fin", null);

	}


	/**
	 * Genera el detalle del fichero de exportacion.
	 * 
	 * @param vDetalleOrden Vector con datos del detalle de la orden de pago
	 * @param vDestinoOrden Vector con datos del destino de la orden de pago
	 * @param vConceptoOrden Vector con datos del concepto de la orden de pago
	 * @throws BbvaARQException 
	 */
	public void escribirDetalle(Vector vDetalleOrden, Vector vDestinoOrden, Vector vConceptoOrden)
		throws BbvaARQException {
		try {
			TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirDetalle", "Inicio", null);

			String escribirDetalle = "";
			TLCLNeInfDetalleOrdenHistorico auxDetalle;
			TLCLNeInfDestinoOrdenHistorico auxDestino;
			TLCLNeInfConceptoDetalleHistorico auxConcepto;						

			// Detail, destination and concept entries are paired by index, and the loop stops at
			// the shortest of the three vectors, so extra entries in the longer ones are silently
			// not exported.
			for (int i = 0; i < vDetalleOrden.size() && i < vDestinoOrden.size() && i < vConceptoOrden.size(); i++) {
				Trace.trace(32,"Comienzo la ocurrencia["+i+"]");
				escribirDetalle = "";
				auxDetalle = (TLCLNeInfDetalleOrdenHistorico) vDetalleOrden.elementAt(i);
				auxDestino = (TLCLNeInfDestinoOrdenHistorico) vDestinoOrden.elementAt(i);
				auxConcepto = (TLCLNeInfConceptoDetalleHistorico) vConceptoOrden.elementAt(i);
				// Codigo Linea
				escribirDetalle = escribirDetalle + "4210";
				
				// Id. origen
				escribirDetalle = escribirDetalle + formatearCampos('A', getIdOrigen(), 13);

				// Concepto
				escribirDetalle = escribirDetalle + formatearCampos('A', auxConcepto.descConcepto.trim(), 40);
				
                TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirDetalle", "Inicio Asignacion del Importe", null);
                
                DataField df = new DataField();   
                df.setValue(auxDetalle.importe);
                NumericStringFormat nsf = new NumericStringFormat();
                nsf.setUseThousandsSeparator(false);
                nsf.setShowDecimals(true);
                nsf.setDecimalPlaces(2);
                
                // The separator is read from the same formatter that produces the text, so the
                // split below matches whatever separator it uses; with 2 decimal places an amount
                // of 1234.5 becomes 1234 in the 13-character integer field and 50 in the
                // 2-character decimals field.
                char decimalSeparator = nsf.getDecimalSeparator();
                String importe = nsf.formatField(df);
                
                TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirDetalle", "Fin Asignacion del Importe", null);
                // Importe Apuntado 
    			escribirDetalle = escribirDetalle + formatearCampos('N', importe.substring(0,importe.indexOf(decimalSeparator)).trim(), 13);

				// Decs Importe Apuntado 
				escribirDetalle = escribirDetalle + formatearCampos('D', importe.substring(importe.indexOf(decimalSeparator) + 1).trim(), 2);

				// Codigo Beneficiario
				escribirDetalle = escribirDetalle + formatearCampos('A', auxDestino.codDestino.trim(), 7);

				// Nombre Beneficiario
				escribirDetalle = escribirDetalle + formatearCampos('A', auxDestino.titularCuenta.trim(), 40);

				// Referencia Beneficiario
				TLCLOnFormateadorAsuntosMexico tLCLOnFormateadorAsuntosMexico = new TLCLOnFormateadorAsuntosMexico();
				// The bank and branch codes are passed as their decimal text, so leading zeros are
				// not kept here; the 20-character field below restores width by left-padding the
				// joined bank, branch and account with zeros.
				tLCLOnFormateadorAsuntosMexico.formatea( 	new Integer(auxDestino.iCodBanCsb).toString(), 
															new Integer(auxDestino.iCodOficPlaz).toString(),
															"",
															auxDestino.cuentaDestino,
															auxDestino.sClaseAsu);

				escribirDetalle = escribirDetalle + formatearCampos('N', 
				TLCLGnCadenas.rellenarIzq(20, (tLCLOnFormateadorAsuntosMexico.getBanco()+
						tLCLOnFormateadorAsuntosMexico.getOficina()+
						tLCLOnFormateadorAsuntosMexico.getCuenta()),'0'), 20);

				// Tipo de Cuenta
				escribirDetalle = escribirDetalle + formatearCampos('A', tLCLOnFormateadorAsuntosMexico.getTipoCuenta(), 2);
							
				// Descripcion Beneficiario
				escribirDetalle = escribirDetalle + formatearCampos('A', auxDestino.descDestino.trim(), 40);			
				
				// Clave Banco Destino
				escribirDetalle = escribirDetalle + formatearCampos('X', null, 3);									
				
				// Código de Oficina para Cargo
				escribirDetalle = escribirDetalle + formatearCampos('X', null, 7);
				
				// Nombre Ordenante
				escribirDetalle = escribirDetalle + formatearCampos('X', null, 40);
				
				// Filler
				escribirDetalle = escribirDetalle + formatearCampos('X', null, 269);

				try {
					TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirDetalle", "inicio escribeLinea()", null);
					escribeLinea(escribirDetalle);
					TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirDetalle", "fin escribeLinea()", null);
				} catch (Exception ex) {
					TLCLTrace.trace(8,".TLCLMXRECExportador","escribirDetalle",ex.getMessage(),ex);
					throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
				}
				setINumLineas(getINumLineas() + 1);
			} // fin for
		} catch (Exception ex) {
			TLCLTrace.trace(8,".TLCLMXRECExportador","escribirDetalle",ex.getMessage(),ex);			
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
		} 

	TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirDetalle", "Fin", null);
	}

	/**
	 * Genera el pie del fichero de exportación.
	 * 
	 * @param vCabecera Vector con datos del pie para banca cliente
	 * @throws BbvaARQException 
	 */
	public void escribirPie(Vector vCabecera) throws BbvaARQException {

		TLCLNeInfConsultaCabeceraOrdenTotal infPie;
		Enumeration enumPieFichero;
		String escribirPie = "";
		
		try {
			TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirPie", "Inicio", null);
			enumPieFichero = vCabecera.elements();
			// The footer skips the first element just as the header does, so one footer line is
			// written for each header line.
			enumPieFichero.nextElement(); // se salta el primer elemento
			while (enumPieFichero.hasMoreElements()) {

				escribirPie = "";
				infPie = (TLCLNeInfConsultaCabeceraOrdenTotal) enumPieFichero.nextElement();

				// Codigo Linea
				escribirPie = escribirPie + "4910";
				
				// Id. origen
				escribirPie = escribirPie + formatearCampos('A', getIdOrigen(), 13);

				DataField df = new DataField();   
				df.setValue(infPie.sumImportes);
                NumericStringFormat nsf = new NumericStringFormat();
                nsf.setUseThousandsSeparator(false);
                nsf.setShowDecimals(true);
                nsf.setDecimalPlaces(2);
                
                char separador = nsf.getDecimalSeparator();
                String importe = nsf.formatField(df);
                TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirPie", "importe --> " + importe, null);                				
				// Sumatoria importes
				escribirPie = escribirPie + formatearCampos('N', importe.substring(0,importe.indexOf(separador)).trim(), 13);

				// Decs Sumatoria importes
				escribirPie = escribirPie + formatearCampos('D', importe.substring(importe.indexOf(separador) + 1).trim(), 2);

				// Nro de ordenes
				escribirPie = escribirPie + formatearCampos('N', (new Integer(infPie.numeroOrdenes)).toString().trim(), 8);

				// Registros del Fichero
				escribirPie = escribirPie + formatearCampos('N', (new Integer(getINumLineas() + 1)).toString().trim(), 10);
				
				// Filler
				escribirPie = escribirPie + formatearCampos('X', null, 450);

				try {
					TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirPie", "inicio escribeLinea()", null);
					escribeLinea(escribirPie);
					TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirPie", "fin escribeLinea()", null);
				} catch (Exception ex) {
					TLCLTrace.trace(8,".TLCLMXRECExportador","escribirPie",ex.getMessage(),ex);
					throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
				}
			} // fin while
		} catch (Exception ex) {
			TLCLTrace.trace(8,".TLCLMXRECExportador","escribirPie",ex.getMessage(),ex);			
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
		} 
		TLCLTrace.trace(32, "TLCLMXRECExportador", "escribirPie", "Inicio", null);
	}

/**
 * Es el metodo de entrada a la exportación
 * Se obtiene la cabecera
 * Se abre el fichero
 * Se escribe la cabecera
 * Se escribe el Detalle
 * Se escribe el pie
 *
 * @param codCliente - codigo del cliente
 * @param nomFichero - Nombre del fichero a exportar
 * @param idOrden - identificador de la orden a exportar
 * @param claseOrden - clase de la información
 * @param usuario - nombre del usuario
 * 
 * @return long - tamaño del fichero
 */
public long exportar(		String codCliente, 
							String nomFichero, 
						    String idOrden, 
							String claseOrden, 
							String usuario) 
	throws    BbvaNGException,BbvaARQException {	
	
		Vector cabecera = null;
		TLCLSvConsultaCabeceraOrdenTotal cabeceraBD = new TLCLSvConsultaCabeceraOrdenTotal();
		Vector entradaCabecera = new Vector();
		Vector vDetalleOrden = new Vector();
		Vector entradaDetalle = new Vector();
		Vector vDestinoOrden = new Vector();
		Vector entradaDestino = new Vector();
		Vector vConceptoOrden = new Vector();
		Vector entradaConcepto = new Vector();

		TLCLSvConsultaDetalleOrdenHistorico detalleOrden = new TLCLSvConsultaDetalleOrdenHistorico();
		TLCLSvConsultaDestinoOrdenHistorico destinoOrden = new TLCLSvConsultaDestinoOrdenHistorico();
		TLCLSvConsultaConceptoOrdenHistorico conceptoOrden = new TLCLSvConsultaConceptoOrdenHistorico();
		
	    try{
	        TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", "Inicio", null);		
	        setCodCliente(codCliente.trim());
	        setNomFichero(nomFichero);
	        
	        TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", "nombreFichero - "+  nomFichero, null);
	        TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", "idOrden - " + idOrden, null);
	        TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", "claseOrden - "  + claseOrden, null);
	        TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", "codCliente - "  + codCliente, null);
	        
	        //	rellanamos los datos para la cararterística de cabecera		
	        entradaCabecera.addElement(codCliente                          // Cod. Cliente
										  );
			entradaCabecera.addElement(claseOrden                           // clase Orden
											);
			entradaCabecera.addElement(idOrden                               // id Orden
											  );
			// The fourth parameter is the integer 0 for the header, destination and detail queries
			// but null for the concept query; the position of each element is what the services
			// read, so the order must not change.
			entradaCabecera.addElement(new Integer("0")															  
									  );
	        entradaCabecera.addElement(usuario
	        						  ); // Nombre del usuario
	        
	        // rellanamos para el destinoOrden
	        entradaDestino.addElement(codCliente                    // Cod. Cliente
							        ); 
			entradaDestino.addElement(claseOrden                     // clase Orden
											);
			entradaDestino.addElement(idOrden                         // ID Orden
											  );
			entradaDestino.addElement(new Integer("0")														  
								     );

			entradaDestino.addElement(usuario
							         ); // Nombre del usuario
	
			//rellanamos para el detalle de orden
	        entradaDetalle.addElement(codCliente     // Cod. Cliente
										 );
			entradaDetalle.addElement(claseOrden     // clase Orden
										  );
			entradaDetalle.addElement(idOrden         // ID Orden
												 );
			entradaDetalle.addElement(new Integer("0")														  
										 );											      
			entradaDetalle.addElement(usuario
									 ); // Nombre del usuario
			
			// rellanamos para el concepto de la orden
	        entradaConcepto.addElement(codCliente    // Cod. Cliente
									     );
			entradaConcepto.addElement(claseOrden     // clase
										   );
			entradaConcepto.addElement(idOrden         // ID Orden
												  );										      
			entradaConcepto.addElement(null															  
									  );											      
			entradaConcepto.addElement(usuario
							         ); // Nombre del usuario
			
			
			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio (cabeceraBD.execute)", null);
			cabeceraBD.setControlServicio(getControlServicio());

			cabecera = cabeceraBD.execute(entradaCabecera);
			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin (cabeceraBD.execute)", null);
			
		
			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio (destinoOrden.executeExportacion)", null);
			destinoOrden.setControlServicio(getControlServicio());
			vDestinoOrden = destinoOrden.executeExportacion(entradaDestino);

			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin (destinoOrden.executeExportacion)", null);
			
			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio (detalleOrden.executeExportacion)", null);
			detalleOrden.setControlServicio(getControlServicio());
			vDetalleOrden = detalleOrden.executeExportacion(entradaDetalle);
			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin (detalleOrden.executeExportacion)", null);

			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio (conceptoOrden.execute)", null);
			conceptoOrden.setControlServicio(getControlServicio());			
			vConceptoOrden = conceptoOrden.execute(entradaConcepto);							

			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin (conceptoOrden.execute)", null);
			
			// The file is only opened when all four queries return a vector; if any is null no
			// file is created and GGE9900009 is thrown.
			if (cabecera != null && vDetalleOrden != null && vDestinoOrden != null && vConceptoOrden!=null) {

				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio abrirFichero()", null);
				// The file is opened after all queries finish, so a query failure leaves no partly
				// written file; the write order header, detail, footer is required because the
				// detail and footer use values set while writing the header.
				abrirFichero();
				try {
				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin abrirFichero()", null);			  

				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio escribirCabecera()", null);
				this.escribirCabecera(cabecera);
			    TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin escribirCabecera()", null);

				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio escribirDetalle()", null);
				this.escribirDetalle(vDetalleOrden, vDestinoOrden,vConceptoOrden);
				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin escribirDetalle()", null);
			  
				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio escribirPie()", null);
				this.escribirPie(cabecera);
				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin escribirPie()", null);
			  
				} finally {
				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - inicio cerrarFichero()", null);
				cerrarFichero();
				TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", " - fin cerrarFichero()", null);
				}
			} 
			else { 
				throw new BbvaNGException("GGE9900009","99",null,null);
			}
			TLCLTrace.trace(32, "TLCLMXRECExportador", "exportar", "Fin", null);
		} 
	    catch(BbvaNGException exNGE){
			// An exception that already carries a code is rethrown unchanged; one without a code
			// is given GMO9900011 and this exporter as its origin before being rethrown.
			if(exNGE.getCodeError()!=null){
				TLCLTrace.trace(8,"TLCLMXRECExportador","exportar","Se ha producido la excepcion --> "+ exNGE.getMessage(),exNGE);
				throw exNGE;
			} 
			else{
				TLCLTrace.trace(8,getClass().getName(),"exportar","Se ha producido una excepcion -> "+exNGE.getMessage(),exNGE);
				exNGE.setCodeError("GMO9900011");
				exNGE.setOrigen(this);
				throw exNGE;
			}
	    }
		catch (Exception ex){
			TLCLTrace.trace(8,"TLCLMXRECExportador","exportar","Se ha producido la excepcion --> "+ ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
		} 

		// The size comes from the parent class field.
		return tamFich;
	}

	
	/**
	 * Devuelve el valor de iNumLineas - numero de lineas en el fichero
	 * 
	 * @return numero de lineas
	 */
	private int getINumLineas() {
		return this.iNumLineas;
	}
	
	/**
	 * Devuelve el valor de sCodEmisorAsunto - codigo del emisor/asunto
	 * 
	 * @return codigo del emisor/asunto
	 */
	private String getSCodEmisorAsunto() {
		return this.sCodEmisorAsunto;	
	}

	
	/**
	 * Inicializa el valor de iNumLineas - numero de lineas en el fichero
	 * 
	 * @param aINumLineas
	 */
	private void setINumLineas(int aINumLineas) {
		this.iNumLineas = aINumLineas;
	}
	
	/**
	 * Inicializa el valor de sCodEmisorAsunto - codigo del emisor/asunto
	 * 
	 * @param aSCodEmisorAsunto
	 */
	private void setSCodEmisorAsunto(String aSCodEmisorAsunto) {
		this.sCodEmisorAsunto = aSCodEmisorAsunto;	
	}
	

}
