/*
 * Builds a fixed-width export file for one payment order. exportar first runs three queries: the
 * order header, the detail list and the detail data. It then opens the file and writes one header
 * record starting "2110", one "2210" record per beneficiary and one footer record starting "2910",
 * and closes the file in a finally block. Each record is built by joining fields from the
 * inherited formatearCampos, which takes a field type code, a value and a width, and is written
 * with escribeLinea. Two instance fields carry state across the writers: the ordering-party key,
 * which the header sets and the footer reuses, and a line counter, which the header and details
 * raise and the footer reports. So escribirCabecera must run before escribirDetalle, and both
 * before escribirPie.
 */
package tlcl.ficheros.exportacion;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.NumericStringFormat;

import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLTrace;

/**
 * Extends TLCLComExportador and relies on its inherited helpers for file handling, field
 * formatting, line writing and the tamFich value that exportar returns.
 */
public class TLCLMXNOMExportador extends TLCLComExportador {

	/**
	 * Counts the lines written so far. It starts at 0, and only escribirCabecera and
	 * escribirDetalle increase it, by one per written line; escribirPie reads it to fill the
	 * footer's total line count.
	 */
	private int iNumLineas = 0;
	/**
	 * Set from the header record's codigoOrigen in escribirCabecera and written again into the
	 * footer, so the footer carries an empty key unless the header was written first.
	 */
	private String claveOrdenante = "";
	
/**
 * El m\u00e9todo escribirCabecera.
 * @param vCabecera Vector cuyo primer elemento se omite; el resto son TLCLNeInfConsultaCabeceraOrdenTotal
*/

	public void escribirCabecera(Vector vCabecera) throws BbvaARQException {
	    try {
	      TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirCabecera","Inicio",null);
	      // Walks the header vector. The writers skip its first element, and exportar only accepts
	      // a vector of exactly two elements, so in that flow this loop runs once and writes one
	      // header line.
	      Enumeration enumCabeceraFichero = vCabecera.elements();
		  enumCabeceraFichero.nextElement();
		  while (enumCabeceraFichero.hasMoreElements()) {
    		  TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal) enumCabeceraFichero.nextElement();
    		  String fecha=formatearCampos('A',infCabecera.fechProceso.trim(),8);
    		  String escribirCabecera="";
    		  // Stores the trimmed origin code as the ordering-party key, so escribirPie can write
    		  // the same key later.
    		  setClaveOrdenante(infCabecera.codigoOrigen.trim());
    		  setIdOrigen(infCabecera.codIdOrden);
    		  // The transmission date is the current system date formatted ddMMyyyy, separate from
    		  // the process date taken from the header record.
    		  TLCLDateFormat dateFormat= new TLCLDateFormat();
    		  dateFormat.setPattern("ddMMyyyy");
    		  String sFechaActual= dateFormat.format(new GregorianCalendar().getTime());
    		  // An account type (formAsun) of 0 is rejected before any account formatting. The
    		  // BbvaNGException thrown here is caught by this method's outer catch and rethrown as
    		  // a BbvaARQException with code GMO9900011.
    		  if(new Integer(infCabecera.formAsun).toString().equals("0")) {
    			  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirCabecera","Error - infCabecera.formAsun es 0",null);
        		  throw new BbvaNGException("GGE9900009","99",null,null);
    		  }
    		  String sTipoCuenta = new Integer(infCabecera.formAsun).toString();
    		  String sCuentaUnif = infCabecera.cuenta;
    		  // TLCLONFormateoCuentas splits the unified account, according to its type, into the
    		  // bank, office, control digit, account number and company parts written below.
    		  TLCLONFormateoCuentas fCuenta = new TLCLONFormateoCuentas();
    		  fCuenta.formatearCuenta(sTipoCuenta,sCuentaUnif);
    		  String sBanco = fCuenta.getBanco();
    		  String sDigControl = fCuenta.getDigitoControl();
    		  String sOficina = fCuenta.getOficina();
    		  String sCuentaAbono = fCuenta.getCuenta();
    		  String sEmpresa = fCuenta.getEmpresa();
    		  escribirCabecera = "2110";                       //Tipo Registro
    		  escribirCabecera += formatearCampos('A',getClaveOrdenante(),13);  //Clave de Ordenante
    		  escribirCabecera += formatearCampos('N',sFechaActual,8);          //Fecha de transmision
    		  escribirCabecera += (fecha.substring(6,8))+ (fecha.substring(4,6)) + (fecha.substring(0,4));  //Fecha proceso
    		  escribirCabecera += formatearCampos('A',sEmpresa.trim(),10);        // Empresa
    		  escribirCabecera += formatearCampos('N',sBanco,4);            // C\u00f3digo de banco
    		  escribirCabecera += formatearCampos('N',sOficina,4);      // Oficina
    		  escribirCabecera += formatearCampos('N',sDigControl,2);           // D\u00edgito control
    		  escribirCabecera += formatearCampos('N',sCuentaAbono,10);           // Cuenta
    		  escribirCabecera += formatearCampos('A',infCabecera.codDivisa.trim(),3);  //Tipo de moneda
    		  escribirCabecera += "0"; // 1-> Pago inmediato; 0-> Para unif no figura
    		  escribirCabecera += formatearCampos('A',infCabecera.nombreFichero.trim(),12);   // Id fichero
    		  escribirCabecera += formatearCampos('A',infCabecera.descOrigen.trim(),40);      // Nombre ordenante
    		  escribirCabecera += formatearCampos('N',infCabecera.desFichero.trim(),7);   //Numerador secuencial
    		  escribirCabecera += formatearCampos('A',infCabecera.referencia.trim(),40);   // Referencia pagos
    		  escribirCabecera += formatearCampos('A',infCabecera.tipoLinea.trim(),3);    // Tipo de liquidación
    		  escribirCabecera += formatearCampos('X',null,331);                 // Filler
    		  // The line counter is increased only after escribeLinea returns, so a failed write
    		  // is not counted in the footer's total.
    		  try {
	    		  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirCabecera","inicio escribeLinea()",null);
	    		  escribeLinea(escribirCabecera);
	    		  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirCabecera","fin escribeLinea()",null);
	    		  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirCabecera","inicio setINumLineas()",null);
	    		  setINumLineas(getINumLineas() + 1);
	    		  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirCabecera","fin setINumLineas()",null);
    		  }
    		  catch (Exception ex) {
    			  TLCLTrace.trace(8,"TLCLMXNOMExportador","escribirCabecera","Se ha producido la excepcion --> "+ex.getMessage(),ex);
    			  throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
    		  }
    	  }
		  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirCabecera","Fin",null);
	    }
	    catch (Exception ex) {
			TLCLTrace.trace(8,"TLCLMXNOMExportador","escribirCabecera","Se ha producido la excepcion --> "+ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
	    }
  	}

	/**
* El m\u00e9todo escribirDetalle.
* @param vEntradaDetalle Vector con Vector-->TLCLNeInfDetalleOrden,Vector-->TLCLNeInfDestinoOrden y ,Vector-->Vector-->TLCLNeInfConceptoDetalle
*/

	public void escribirDetalle(Vector vEntradaDetalle) throws BbvaARQException {
		boolean bHayConcepto = false;
		String escribirDetalle = "";
		String bancoBeneficiario = "";
		try {
	    	TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Inicio",null);
			// The input holds three parallel vectors at positions 0, 1 and 2: detail records,
			// destination records, and one vector of concept records per detail. Index i in each
			// refers to the same transfer.
			Vector vDetalleOrden = (Vector)vEntradaDetalle.elementAt(0);
			Vector vDestinoOrden = (Vector)vEntradaDetalle.elementAt(1);
			Vector vConceptoOrden = (Vector)vEntradaDetalle.elementAt(2);
			// The three vectors must have the same size. Otherwise the else branch throws, the
			// outer catch handles it, and no detail line is written.
			if (vDetalleOrden.size() == vDestinoOrden.size() && vDetalleOrden.size() == vConceptoOrden.size()) {
				TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Despu\u00e9s del if",null);
				for (int i=0;i < vDetalleOrden.size();i++){
					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Inicio del for",null);
					bHayConcepto = false;
					escribirDetalle = "";
					TLCLONFormateoCuentas fCuenta = new TLCLONFormateoCuentas();
					TLCLNeInfDetalleOrden auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
					TLCLNeInfDestinoOrden auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
					// Only the first concept of each transfer is used. An empty concept vector
					// makes elementAt(0) throw, which the outer catch reports as GMO9900011.
					TLCLNeInfConceptoDetalle auxConcepto = (TLCLNeInfConceptoDetalle)((Vector)vConceptoOrden.elementAt(i)).elementAt(0);
					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Despu\u00e9s de recoger los inf de destino, detalle y concepto",null);
					String sTipoCuenta = auxDestino.sClaseAsu;
					String sCuentaUnif = auxDestino.cuentaDestino;
					TLCLOnFormateadorAsuntosMexico tLCLOnFormateadorAsuntosMexico = new TLCLOnFormateadorAsuntosMexico();
					// The destination's bank and office codes are passed as decimal strings
					// together with the account and its class. The formatter's results (account
					// type and account number) feed the fields below.
					tLCLOnFormateadorAsuntosMexico.formatea(new Integer(auxDestino.iCodBanCsb).toString(),new Integer(auxDestino.iCodOficPlaz).toString(),"",auxDestino.cuentaDestino,auxDestino.sClaseAsu);
					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Despu\u00e9s de formatear la cuenta",null);
					escribirDetalle = "2210";
					escribirDetalle += formatearCampos('A',auxDestino.codDestino.trim(),13);         // Id beneficiario
					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Id.Beneficiario-->"+(auxDestino.codDestino.trim()),null);
					int tipoCuenta = 0;
					// The account type string must parse as an integer, or the Integer constructor
					// throws NumberFormatException. Types 99 and 98 write the indicator "01" and
					// every other type writes "02".
					tipoCuenta = new Integer(tLCLOnFormateadorAsuntosMexico.getTipoCuenta()).intValue();
					if(tipoCuenta == 99 || tipoCuenta == 98) escribirDetalle += "01"; // Tipos de cuenta 99 y 98
					else escribirDetalle += "02";                                     // Resto de tipos de cuenta
   					escribirDetalle += formatearCampos('N',(tLCLOnFormateadorAsuntosMexico.getTipoCuenta()).trim(),2);    // Tipo de cuenta abono
   					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Tipo Cuenta abono-->"+(tLCLOnFormateadorAsuntosMexico.getTipoCuenta().trim()),null);
   					String cuentaAux = new String();
   					// For account type "40" the destination account is written exactly as
   					// received. For all other types the account reformatted by the Mexican
   					// formatter is used, in both cases in an 18-wide numeric field.
   					if((tLCLOnFormateadorAsuntosMexico.getTipoCuenta()).trim().equals("40")){
    					cuentaAux = auxDestino.cuentaDestino;
   						escribirDetalle += formatearCampos('N',auxDestino.cuentaDestino,18);         // Cuenta del beneficiario
   					}
   					else{
   						cuentaAux = tLCLOnFormateadorAsuntosMexico.getCuenta();
   						escribirDetalle += formatearCampos('N',tLCLOnFormateadorAsuntosMexico.getCuenta(),18); // Cuenta del beneficiario
   					}
   					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Cuenta de Abono-->"+cuentaAux,null);
   					escribirDetalle += formatearCampos('A',auxDestino.descDestino.trim(),40);           // Nombre beneficiario
   					// The detail's own sequential numerator, in a 7-wide numeric field, comparable
   					// to the header's numerator from desFichero.
   					escribirDetalle += formatearCampos('N',auxDetalle.referenciaDetalle,7);          // Numerador secuencial del detalle
   					// The 40-character concept field holds the concept text when it is not blank.
   					// Otherwise the field is filled with blanks.
   					if (auxConcepto.descConcepto != null && !auxConcepto.descConcepto.trim().equals("")) {
						escribirDetalle += formatearCampos('A',auxConcepto.descConcepto,40); //Detalle del concepto
   					}
   					else {
   						escribirDetalle += formatearCampos('X',null,40); //Detalle del concepto
   					}
   					escribirDetalle += formatearCampos('N',auxDetalle.codRefInterna,3);          //Referencia interna
   					
   					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Antes del formateo del importe",null);
					// The amount is formatted with no thousands separator and exactly two
					// decimals, then split at the format's own decimal separator. For example,
					// 1234.5 formats as 1234 and 50 around the separator. "1234" goes into the
					// 13-wide integer field and "50" into the 2-wide decimal field.
					DataField df = new DataField();
					df.setValue(auxDetalle.importe);
					NumericStringFormat nsf = new NumericStringFormat();
					nsf.setUseThousandsSeparator(false);
					nsf.setShowDecimals(true);
					nsf.setDecimalPlaces(2);
					// The separator is read from the same NumericStringFormat that formats the
					// amount, so the split position matches whatever separator the format
					// produces.
					char separador = nsf.getDecimalSeparator();
					String importe = nsf.formatField(df);
					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Despu\u00e9s del formateo del importe--->importe="+importe,null);
					escribirDetalle += formatearCampos('N',(importe.substring(0, importe.indexOf(separador))).trim(),13); //Importe entero
					escribirDetalle += formatearCampos('D',(importe.substring(importe.indexOf(separador) + 1)).trim(),2);  //Importe decimal
					TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Divisi\u00f3n del importe en parte entera y decimal",null);
					
					// The fields from here to the end are fixed values and blank fillers,
					// identical for every transfer.
					escribirDetalle += "2";                  //Error enmienda
						escribirDetalle += formatearCampos('N',"0",13);        //Referencia cuenta debito
						escribirDetalle += formatearCampos('N',"0",2);         //Cuenta debito
						escribirDetalle += formatearCampos('X',null,13);       //Filler
					escribirDetalle += formatearCampos('N',"0",7);            //Referencia pago
					escribirDetalle += formatearCampos('X',null,40);       //Nombre competidor
					escribirDetalle += formatearCampos('X',null,280);      //Filler
					try {
    		  			TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","inicio escribeLinea()",null);
	    	    		escribeLinea(escribirDetalle);
	    	    		TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","fin  escribeLinea()",null);
		    	    	TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","inicio setINumLineas()",null);
    			   		// Each detail line adds one to the shared counter. After the header and
    			   		// three details it stands at 4.
    			   		setINumLineas(getINumLineas() + 1);
		    	    	TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","fin setINumLineas()",null);
    	  			}
    	  			catch (Exception ex) {
			    	  	TLCLTrace.trace(8,"TLCLMXNOMExportador","escribirDetalle","Se ha producido la excepcion --> "+ex.getMessage(),ex);
			   		  	throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
	    	  		}
				}
				TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirDetalle","Fin",null);
			}
			else throw BbvaARQException.tipificarExcepcion("GMO9900011",null);
		}
	    catch (Exception ex){
	     	TLCLTrace.trace(8,"TLCLMXNOMExportador","escribirDetalle","Se ha producido la excepcion --> "+ex.getMessage(),ex);
	        throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
	    }
	}

	/**
* El m\u00e9todo escribirPie.
* @param vCabecera Vector cuyo primer elemento se omite; el resto son TLCLNeInfConsultaCabeceraOrdenTotal
*/

	public void escribirPie(Vector vCabecera) throws BbvaARQException {
	    try {
	      TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirPie","Inicio",null);
	      // Uses the same header vector as escribirCabecera and skips its first element in the
	      // same way, so it writes one footer per header record.
	      Enumeration enumPieFichero = vCabecera.elements();
		  enumPieFichero.nextElement();
		  while (enumPieFichero.hasMoreElements()) {
    		  TLCLNeInfConsultaCabeceraOrdenTotal infPie = (TLCLNeInfConsultaCabeceraOrdenTotal) enumPieFichero.nextElement();
    		  String escribirPie="";
    		  escribirPie += "2910";                      			 //Tipo Registro
    		  // Reuses the key stored by escribirCabecera rather than reading it from the footer
    		  // record.
    		  escribirPie += formatearCampos('A',getClaveOrdenante(),13);    //Clave de Ordenante
	    	  DataField df = new DataField();
			  // The total amount (sumImportes) is split into integer and decimal parts exactly as
			  // the amount of each detail line is.
			  df.setValue(infPie.sumImportes);
			  NumericStringFormat nsf = new NumericStringFormat();
			  nsf.setUseThousandsSeparator(false);
			  nsf.setShowDecimals(true);
			  nsf.setDecimalPlaces(2);
			  char separador = nsf.getDecimalSeparator();
			  String importe = nsf.formatField(df);
    		  escribirPie += formatearCampos('N',(importe.substring(0, importe.indexOf(separador))).trim(),13); //Importe entero
			  escribirPie += formatearCampos('D',(importe.substring(importe.indexOf(separador) + 1)).trim(),2);  //Importe decimal
    		  escribirPie += formatearCampos('N',"0",13);   // Referencia cuenta de crédito
    		  escribirPie += formatearCampos('N',"0",2);    // Cuenta de abono
    		  // The order count comes from the header record's numeroOrdenes and is not counted
    		  // from the detail lines written.
    		  escribirPie += formatearCampos('N',(new Integer(infPie.numeroOrdenes).toString()).trim(),8); //Número total de \u00f3rdenes de transferencia
    		  // The total line count includes the footer itself, which is why one is added. With
    		  // one header and three details the counter is 4 and the footer writes 5. The footer
    		  // does not increase the counter afterwards.
    		  escribirPie += formatearCampos('N',(new Integer(getINumLineas() + 1).toString()).trim(),10); //Número total de l\u00edneas
    		  escribirPie += formatearCampos('X',null,435);                      //Filler
    		  try {
		  		  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirPie","inicio escribeLinea()",null);
	    		  escribeLinea(escribirPie);
	    		  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirPie","fin escribeLinea()",null);
    	  		}
    	  		catch (Exception ex) {
    	  			TLCLTrace.trace(8,"TLCLMXNOMExportador","escribirPie","Se ha producido la excepcion --> "+ex.getMessage(),ex);
	    		  	throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
	    		}
	    	}
		  TLCLTrace.trace(32,"TLCLMXNOMExportador","escribirPie","Fin",null);
	    }
	  	catch (Exception ex) {
		  	TLCLTrace.trace(8,"TLCLMXNOMExportador","escribirPie","Se ha producido la excepcion --> "+ex.getMessage(),ex);
		  	throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
	  	}
	}

	/**
* El m\u00e9todo exportar.
* @param codCliente String con el c\u00f3digo del cliente
* @param nomFichero String con el nombre del fichero a generar
* @param idOrden String con el id de la orden a exportar
* @param claseOrden String con la clase de la orden a exportar
* @param vNomCiega Vector cuyo primer elemento se pasa a los servicios de detalle
* @param usuario String con el usuario
* @return tama\u00f1o del fichero generado
*/

	public long exportar(String codCliente, String nomFichero, String idOrden, String claseOrden, Vector vNomCiega, String usuario) throws BbvaNGException, BbvaARQException {
		Vector cabecera = null;
		TLCLSvConsultaCabeceraOrdenTotal svConsultaCabeceraOrdenTotal = new TLCLSvConsultaCabeceraOrdenTotal();
		Vector entradaCabecera = new Vector();
		Vector detalle = new Vector();
		Vector destino = new Vector();

		TLCLSvListaDetalles svListaDetalles = new TLCLSvListaDetalles();
		Vector vEntradaListaDetalles = new Vector();
		Vector vSalidaListaDetalles = new Vector();
		TLCLSvConsultaDetalle svConsultaDetalle = new TLCLSvConsultaDetalle();
		Vector vEntradaConsultaDetalle = new Vector();
		Vector vSalidaConsultaDetalle = new Vector();

	try {
		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","Inicio",null);
		// Client code and file name are stored through inherited setters before any query runs.
		setCodCliente(codCliente.trim());
   		setNomFichero(nomFichero);

		entradaCabecera.addElement(codCliente);
		entradaCabecera.addElement(claseOrden);
		entradaCabecera.addElement(idOrden);
		// The header query asks for page 0. Its input order is client, class, order id, page and
		// user.
		entradaCabecera.addElement(new Integer("0"));  // Número de pagina
		entradaCabecera.addElement(usuario);

		svConsultaCabeceraOrdenTotal.setControlServicio(getControlServicio());
		// The header service must return exactly two elements. The writers skip the first one and
		// read the order header from the second.
		cabecera = svConsultaCabeceraOrdenTotal.execute(entradaCabecera);
		if (cabecera == null || cabecera.size() != 2) {
   			TLCLTrace.trace(32,"TLCLMXMSFExportador","exportar","Error - la cabecera es null o el tama\u00f1o es distinto a 2",null);
   			throw new BbvaNGException("GGE9900009","99",null,null);
   		}

   		vEntradaListaDetalles.addElement(codCliente);
   		vEntradaListaDetalles.addElement(claseOrden);
   		vEntradaListaDetalles.addElement(idOrden);
   		// Only the first element of vNomCiega is used. It is passed to both the detail list
   		// service and the detail query service.
   		vEntradaListaDetalles.addElement(vNomCiega.elementAt(0));
   		vEntradaListaDetalles.addElement(usuario);

   		svListaDetalles.setControlServicio(getControlServicio());
   		vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);

   		TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
   		// The first element returned by the list service is the presentation object. Its
   		// vContenido must hold at least one entry, and the object itself is then passed to the
   		// detail query.
   		salidaInfPres = (TLCLNeInfPresentacion)vSalidaListaDetalles.elementAt(0);

   		Vector vEntradaPosiciones = new Vector();
   		if (salidaInfPres == null || salidaInfPres.vContenido.size() == 0) {
   			TLCLTrace.trace(32,"TLCLMXMSFExportador","exportar","Error - salidaInfPres es null o vacio",null);
   			throw new BbvaNGException("GGE9900009","99",null,null);
   		}
   		vEntradaConsultaDetalle.addElement(codCliente);
   		vEntradaConsultaDetalle.addElement(claseOrden);
   		vEntradaConsultaDetalle.addElement(salidaInfPres);
   		vEntradaConsultaDetalle.addElement(vNomCiega.elementAt(0));
   		vEntradaConsultaDetalle.addElement(usuario);

   		svConsultaDetalle.setControlServicio(getControlServicio());
   		// consultaExportacion must return a non-null vector. That vector goes unchanged to
   		// escribirDetalle, which expects the three parallel vectors described there.
   		vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);
   		if (vSalidaConsultaDetalle == null) {
   			TLCLTrace.trace(32,"TLCLMXMSFExportador","exportar","Error - vSalidaConsultaDetalle es null",null);
   			throw new BbvaNGException("GGE9900009","99",null,null);
   		}

		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","inicio abrirFichero()",null);
		// The file is opened only after all three queries have passed their checks, so a failed
		// query stops the export before abrirFichero is called.
		abrirFichero();
		// The finally block closes the file whether header, detail or footer writing succeeds or
		// throws.
		try {

		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","fin abrirFichero()",null);

		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","inicio escribirCabecera()",null);
		// Header, detail and footer are written in this fixed order. The footer depends on the
		// ordering-party key and line count left by the first two steps.
		escribirCabecera(cabecera);
		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","fin escribirCabecera()",null);

		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","inicio escribirDetalle()",null);
		escribirDetalle(vSalidaConsultaDetalle);
		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","fin escribirDetalle()",null);

		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","inicio escribirPie()",null);
		escribirPie(cabecera);
		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","fin escribirPie()",null);

		} finally {
   		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","inicio cerrarFichero()",null);
		cerrarFichero();
		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","fin cerrarFichero()",null);
		}

		TLCLTrace.trace(32,"TLCLMXNOMExportador","exportar","Fin",null);		
    }
    catch (BbvaNGException exNGE) {
    	// A BbvaNGException that already carries an error code, such as GGE9900009 from the checks
    	// above, is rethrown unchanged. One without a code is given GMO9900011 and this exporter
    	// as its origin before being rethrown.
    	if (exNGE.getCodeError() != null) {
	    	TLCLTrace.trace(8,"TLCLMXNOMExportador","exportar","Se ha producido la excepcion --> "+exNGE.getMessage(),exNGE);
		    throw exNGE;
		}
		TLCLTrace.trace(8,this.getClass().getName(),"exportar","Se ha producido una excepcion -> "+exNGE.getMessage(),exNGE);
		exNGE.setCodeError("GMO9900011");
		exNGE.setOrigen(this);
		throw exNGE;
    }
    catch (Exception ex) {
    	TLCLTrace.trace(8,"TLCLMXNOMExportador","exportar","Se ha producido la excepcion --> "+ex.getMessage(),ex);
    	// Any other failure, including the BbvaARQException raised by the writers, is passed to
    	// tipificarExcepcion with code GMO9900011.
    	throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
    }
	// Reached only when the export completed without an exception. It returns the inherited
	// tamFich value after the file has been closed.
	return this.tamFich;
	}

	/**
	 * Este m\u00e9todo se utiliza para obtener el valor del atributo claveOrdenante
	 * @return String con el valor del atributo claveOrdenante
	 */

	private String getClaveOrdenante() {
		return claveOrdenante;
	}
	/**
	 * Este m\u00e9todo se utiliza para obtener el valor del atributo iNumLineas
	 * @return int con el valor del atributo iNumLineas
	 */

	private int getINumLineas() {
		return iNumLineas;
	}

	/**
 	* Este m\u00e9todo se utiliza para actualizar el valor del atributo claveOrdenante
 	* @param newClaveOrdenante String con el nuevo valor
	*/

	private void setClaveOrdenante(String newClaveOrdenante){
	  	// Called once for each header record, so a later header would overwrite the key used by
	  	// the footer.
	  	this.claveOrdenante = newClaveOrdenante;
	}

	/**
 	* Este m\u00e9todo se utiliza para actualizar el valor del atributo iNumLineas
 	* @param newINumLineas Nuevo valor
	*/

	private void setINumLineas(int newINumLineas){
	  	// The only callers pass the current value plus one, right after a successful line write.
	  	this.iNumLineas = newINumLineas;
	}
}
