package tlcl.ficheros.exportacion;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.NumericStringFormat;
import com.ibm.dse.base.Trace;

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
 * Writes the fixed-width export file for an order: one 5110 header, for each order detail a 5210
 * and 5220 line plus an optional 5230 concept line, and one 5910 footer. The instance keeps state
 * (line count, ordering key, file name) between the three write steps, so one instance serves one
 * export.
 */
public class TLCLMXSPEExportador extends TLCLComExportador
{
	private int iNumLineas=0;
	private String claveOrdenante="";
	private String sNombreFichero="";

	/**
	 * Escribe la cabecera en el fichero
	 * @param vCabecera Vector con la informacion obtenida de llamar a los objetos de servicio
	 * @throws BbvaARQException Excepcion al generar el fichero
	 */
	public void escribirCabecera(Vector vCabecera) throws BbvaARQException
	{
      try
      {
    	  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirCabecera", "Inicio", null);
    	  Enumeration enumCabeceraFichero = vCabecera.elements();
    	  //Nos "comemos" el primer objeto con los codigos de error ya que no nos servira
    	  enumCabeceraFichero.nextElement();

    	  while (enumCabeceraFichero.hasMoreElements())
    	  {
    		  TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal)enumCabeceraFichero.nextElement();
    		  String escribirCabecera = "";
    		  //Obtenemos la clave del ordenante para que este disponible en toda la clase
    		  setClaveOrdenante(infCabecera.codigoOrigen.trim());
    		  setNombreFichero(infCabecera.nombreFichero.trim());
    		  //Obtenemos el id de la orden (para varias ordenes de pago)
    		  setIdOrigen(infCabecera.codIdOrden);
    		  
       		  //Definimos un string en el que guardar la fecha actual
       		  TLCLDateFormat dateFormat = new TLCLDateFormat();
       		  String sFechaActual = "";
       		  //Obtenemos la fecha actual
       		  dateFormat.setPattern("ddMMyyyy");
       		  sFechaActual = dateFormat.format((new GregorianCalendar()).getTime());
      		  escribirCabecera = escribirCabecera + "5110";
      		  escribirCabecera = escribirCabecera + formatearCampos('A', getClaveOrdenante(),13);
      		  escribirCabecera = escribirCabecera + formatearCampos('A', infCabecera.descOrigen.trim(),40);
      		  escribirCabecera = escribirCabecera + formatearCampos('N', sFechaActual,8);
      		  
      		  //Obtenemos los datos de la cuenta
      		  if((new Integer(infCabecera.formAsun)).toString().equals("0"))
      		  {
      			Trace.trace(64, getClass().getName()+" escribirCabecera ----> Error: no hay tipo de asunto del emisor");
      			//Error
				throw new BbvaNGException("GGE9900009","99", null, null);
      		  }
      		  String sTipoCuenta = (new Integer(infCabecera.formAsun)).toString();
      		  String sCuentaUnif = infCabecera.cuenta;
      		  //Instanciamos el formateador de cuentas y lo rellenamos
      		  TLCLONFormateoCuentas fCuenta = new TLCLONFormateoCuentas();
      		  //La infCabecera.formAsun es un entero y la llamada al formatearCuenta necesita un string, asi que hacemos la conversion
      		  fCuenta.formatearCuenta(sTipoCuenta, sCuentaUnif);
    		  String sBanco = fCuenta.getBanco();
    		  String sDigControl = fCuenta.getDigitoControl();
    		  String sOficina = fCuenta.getOficina();
    		  String sCuentaAbono = fCuenta.getCuenta();
       		  escribirCabecera = escribirCabecera + formatearCampos('N', sBanco.trim(),4);
      		  escribirCabecera = escribirCabecera + formatearCampos('N', sOficina.trim(),4);
      		  escribirCabecera = escribirCabecera + formatearCampos('N', sDigControl.trim(),2);
      		  escribirCabecera = escribirCabecera + formatearCampos('N', sCuentaAbono.trim(),10);
      		  escribirCabecera = escribirCabecera + "0";
      		  //Nombre del fichero
      		  escribirCabecera = escribirCabecera + formatearCampos('A',getNombreFichero(),12);
      		  //Motivo del Documento
      		  escribirCabecera = escribirCabecera + formatearCampos('A',infCabecera.desDocIdent.trim(),18);
      		  //Blancos
      		  escribirCabecera = escribirCabecera + formatearCampos('X', null, 84);
      		  //Escribimos la linea en el fichero
      		  try
      		  {
      			  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirCabecera", "inicio escribeLinea()", null);
          		  escribeLinea(escribirCabecera);
          		  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirCabecera", "fin escribeLinea()", null);
          		  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirCabecera", "inicio setINumLineas()", null);
          		  //Cuando se ha escrito la linea en el fichero, se incrementa la variable con
          		  //el numero de lineas en el fichero
          		  setINumLineas(getINumLineas() + 1);
          		  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirCabecera", "fin setINumLineas()", null);
      		  }
      		  catch (Exception ex)
      		  {
      			TLCLTrace.trace(8, "TLCLMXSPEExportador", "escribirCabecera", "Se ha producido la excepcion --> "+ex.getMessage(), ex);
      			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
      		  }
    	  }
    	  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirCabecera", "Fin", null);
      }
      catch (Exception ex)
      {
		TLCLTrace.trace(8, "TLCLMXSPEExportador", "escribirCabecera", "Se ha producido la excepcion --> "+ex.getMessage(), ex);
		throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
       }
	}

	
	/**
	 * Escribe el detalle en el fichero
	 * @param vEntradaDetalle Vector con la informacion obtenida de llamar a los objetos de servicio
	 * @throws BbvaARQException Excepcion al generar el fichero
	 */
	public void escribirDetalle(Vector vEntradaDetalle) throws BbvaARQException
	{
	  /*Declaracion de variables*/
	  boolean bHayConcepto=false;
  	  String escribirDetalle1="";
	  String escribirDetalle2="";
	  String escribirDetalle3="";
	  String sPlaza="";
  	  String bancoBeneficiario="";
	  String sFechaValor = "";

	  try
	  {
		  	TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "Inicio", null);
		  	//hay que recorrer cada pago, por eso se trata todo el vector que contenga los datos de todos los pagos
		  	Vector vDetalleOrden = (Vector)vEntradaDetalle.elementAt(0);
		  	Vector vDestinoOrden = (Vector)vEntradaDetalle.elementAt(1);
		  	Vector vConceptoOrden = (Vector)vEntradaDetalle.elementAt(2);
		  // The three vectors are read in parallel by index, so they must have equal sizes;
		  // otherwise the export fails with GMO9900011 before any detail line is written.
		  if (vDetalleOrden.size() == vDestinoOrden.size() && vDetalleOrden.size() == vConceptoOrden.size())//Si todos los vectores son del mismo tamaño
		  {
			  for (int i=0; i<vDetalleOrden.size(); i++)
			  {
				  //bHayConcepto se cambia a TRUE si en el elemento n-esimo de vConceptoOrden tiene descConcepto
				  bHayConcepto = false;
				  escribirDetalle1="";
				  escribirDetalle2="";
				  escribirDetalle3="";
				  String sParteEntera="";
				  String sParteDecimal="";
			      TLCLONFormateoCuentas fCuenta = new TLCLONFormateoCuentas();
				  TLCLNeInfDetalleOrden auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
				  TLCLNeInfDestinoOrden auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i); 
				  // Only the first concept of each order's concept vector is used; an empty inner
				  // vector throws here and aborts the whole export with GMO9900011.
				  TLCLNeInfConceptoDetalle auxConcepto = (TLCLNeInfConceptoDetalle)(((Vector)vConceptoOrden.elementAt(i)).elementAt(0)); 
				  
      		  	  String sTipoCuen = auxDestino.sClaseAsu;
      		  	  String sCuentaUnif = auxDestino.cuentaDestino;

      		  	TLCLOnFormateadorAsuntosMexico tLCLOnFormateadorAsuntosMexico = new TLCLOnFormateadorAsuntosMexico();
      		  	tLCLOnFormateadorAsuntosMexico.formatea(new Integer(auxDestino.iCodBanCsb).toString(), new Integer(auxDestino.iCodOficPlaz).toString(), "", auxDestino.cuentaDestino, auxDestino.sClaseAsu, auxDestino.claseOrden);

      		  	escribirDetalle1 = "5210";
				escribirDetalle1 += formatearCampos('A', getClaveOrdenante().trim(), 13);
				escribirDetalle1 += formatearCampos('A', auxDestino.codDestino.trim(), 13);
				escribirDetalle1 += formatearCampos('A', auxDestino.descDestino.trim(), 40);
				escribirDetalle1 += formatearCampos('N', tLCLOnFormateadorAsuntosMexico.getBanco(), 4);
				// Type "40" puts the plaza instead of the branch in the 5-digit field and writes
				// bank + branch + account as the 20-digit account field; every other type writes
				// just the account.
				if (sTipoCuen.equals("40"))
				{
					escribirDetalle1 += formatearCampos('N', tLCLOnFormateadorAsuntosMexico.getPlaza(), 5);
				}
				else
				{
					escribirDetalle1 += formatearCampos('N', tLCLOnFormateadorAsuntosMexico.getOficina(), 5);
				}
				if (sTipoCuen.equals("40"))
				{
					escribirDetalle1 += formatearCampos('N', (tLCLOnFormateadorAsuntosMexico.getBanco()+tLCLOnFormateadorAsuntosMexico.getOficina()+tLCLOnFormateadorAsuntosMexico.getCuenta()), 20);
				}
				else
				{
					escribirDetalle1 += formatearCampos('N', tLCLOnFormateadorAsuntosMexico.getCuenta(), 20);
				}
				
				sFechaValor = auxDetalle.fechaValor;
				String sFechaValor2 = formatearCampos('N', sFechaValor.trim(), 8);
				//Reordenamos la fecha valor: posiciones 5-6, 7-8 y despues 1-4
				escribirDetalle1 += sFechaValor2.substring(4,6) + sFechaValor2.substring(6,8) + sFechaValor2.substring(0,4);
				//Blancos
				escribirDetalle1 += formatearCampos('X', null, 2);
				//Tipo cuenta
				escribirDetalle1 += formatearCampos('A', tLCLOnFormateadorAsuntosMexico.getTipoCuenta(), 2);
				//Blancos
				escribirDetalle1 += formatearCampos('X', null, 40);
				escribirDetalle1 += formatearCampos('X', null, 49);
				
				escribirDetalle2 = "5220";
				escribirDetalle2 += formatearCampos('A', getClaveOrdenante().trim(), 13);
				escribirDetalle2 += formatearCampos('A', auxDestino.codDestino.trim(), 13);

	      		//Vamos a convertir el DataField en un string.
	      		
	      		//Metemos el importe en el datafield
	      		DataField df = new DataField();
	      		df.setValue(auxDetalle.importe);
	      		NumericStringFormat nsf = new NumericStringFormat();
	      		nsf.setUseThousandsSeparator(false);
	      		nsf.setShowDecimals(true);
	      		nsf.setDecimalPlaces(2);
	      		
	      		//Obtenemos el separador decimal
	      		char separador = nsf.getDecimalSeparator();
	      		
	      		//Formateamos el field segun el formateador que le hemos asignado
	      		String importe = nsf.formatField(df);
				//DINERO
				escribirDetalle2 += formatearCampos('N', importe.substring(0, importe.indexOf(separador)).trim(), 13);
				escribirDetalle2 += formatearCampos('D', importe.substring(importe.indexOf(separador)+1).trim(), 2);      		  
      		  	//Moneda
				escribirDetalle2 += formatearCampos('A', auxDetalle.codDivisa.trim(), 3);
				//Referencia formada por cuenta, parte entera del importe y fecha valor
				escribirDetalle2 += formatearCampos('N', (tLCLOnFormateadorAsuntosMexico.getCuenta()+importe.substring(0, importe.indexOf(separador)).trim()+sFechaValor.trim()), 18);
				
				//Nombre del fichero
				escribirDetalle2 += formatearCampos('A', "SI0000000"+getNombreFichero(), 17);				
				//Referencia de la entidad
				escribirDetalle2 += formatearCampos('N', "0178", 4);				
				//Usuario de modificacion
				escribirDetalle2 += formatearCampos('A', auxDestino.sUsuarioModif.trim(), 8);				
				//Blancos
				escribirDetalle2 += formatearCampos('X', null, 10);				
				//NIF del beneficiario
				escribirDetalle2 += formatearCampos('A', auxDestino.nifDestino.trim(), 18);				
				//Blancos
				escribirDetalle2 += formatearCampos('X', null, 77);				
				
				// The 5230 line is built only when the concept text is non-blank; bHayConcepto
				// then controls whether it is written, so a blank concept gives an order two lines
				// instead of three.
				if (auxConcepto.descConcepto!=null && !auxConcepto.descConcepto.trim().equals(""))
				{
					bHayConcepto = true;
				  	escribirDetalle3 = "5230";
			      	escribirDetalle3 += formatearCampos('A', getClaveOrdenante().trim(), 13);
			      	escribirDetalle3 += formatearCampos('A', auxDestino.codDestino.trim(), 13);
					escribirDetalle3 += formatearCampos('A', auxConcepto.descConcepto.trim(), 90);
					//Blancos
					escribirDetalle3 += formatearCampos('X', null, 80);				
				}
				  
				  //Escribimos la linea en el fichero
				  try
				  {
					  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "inicio escribeLinea(detalle1)", null);
					  escribeLinea(escribirDetalle1);
					  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "fin escribeLinea(detalle1)", null);
					  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "inicio setINumLineas()", null);
					  //Cuando se ha escrito la linea en el fichero, se incrementa la variable con
					  //el numero de lineas en el fichero
					  setINumLineas(getINumLineas() + 1);
					  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "fin setINumLineas()", null);
					  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "inicio escribeLinea(detalle2)", null);
					  escribeLinea(escribirDetalle2);
					  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "fin escribeLinea(detalle2)", null);
					  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "inicio setINumLineas()", null);
					  setINumLineas(getINumLineas() + 1);
					  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "fin setINumLineas()", null);
					  //Solo se escribe la línea de detalle 3 si hay concepto
					  if (bHayConcepto)
					  {
						  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "bHayConcepto == true", null);
						  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "inicio escribeLinea(detalle3)", null);
						  escribeLinea(escribirDetalle3);
						  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "fin escribeLinea(detalle3)", null);
						  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "inicio setINumLineas()", null);
						  setINumLineas(getINumLineas() + 1);
						  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "fin setINumLineas()", null);						  
					  }
				  }
				  catch (Exception ex)
				  {
					TLCLTrace.trace(8, "TLCLMXSPEExportador", "escribirDetalle", "Se ha producido la excepcion --> "+ex.getMessage(), ex);
					throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
				  }
			  }
			  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirDetalle", "Fin", null);
			  return;
		  }
		  else
		  {
				throw BbvaARQException.tipificarExcepcion("GMO9900011", null);
		  }
	  }
	  catch (Exception ex)
	  {
		TLCLTrace.trace(8, "TLCLMXSPEExportador", "escribirDetalle", "Se ha producido la excepcion --> "+ex.getMessage(), ex);
		throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
	  }
	}
	
	
	/**
	 * Escribe el pie en el fichero
	 * @param vCabecera Vector con la informacion obtenida de llamar a los objetos de servicio
	 * @throws BbvaARQException Excepcion al generar el fichero
	 */
	public void escribirPie(Vector vCabecera) throws BbvaARQException
	{
      try
      {
    	  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirPie", "Inicio", null);
    	  Enumeration enumPieFichero = vCabecera.elements();
      	  //Nos comemos el primer elemento porque en el no esta la informacion de la cabecera
    	  enumPieFichero.nextElement();

    	  while (enumPieFichero.hasMoreElements())
    	  {
    		  TLCLNeInfConsultaCabeceraOrdenTotal infPie = (TLCLNeInfConsultaCabeceraOrdenTotal)enumPieFichero.nextElement();
    		  String escribirPie = "";
    		  escribirPie = "5910";
    	      escribirPie += formatearCampos('A', getClaveOrdenante(), 13);
    	      
      		  //Metemos el importe en el datafield
      		  DataField df = new DataField();
      		  df.setValue(infPie.sumImportes);
      		  NumericStringFormat nsf = new NumericStringFormat();
      		  nsf.setUseThousandsSeparator(false);
      		  nsf.setShowDecimals(true);
      		  nsf.setDecimalPlaces(2);
  		
      		  //Obtenemos el separador decimal
      		  char separador = nsf.getDecimalSeparator();
      		  //Formateamos el field segun el formateador que le hemos asignado
      		  String importe = nsf.formatField(df);

    	      //DINERO
    	      escribirPie += formatearCampos('N', importe.substring(0, importe.indexOf(separador)).trim(), 14);
    	      escribirPie += formatearCampos('D', importe.substring(importe.indexOf(separador)+1).trim(), 2);      		  
    		  
    	      //numeroOrdenes es un int y se nos pide un string, por eso se pasa a Integer y despues a String
    	      escribirPie += formatearCampos('N', (new Integer(infPie.numeroOrdenes)).toString().trim(), 8);
    	      //El fichero tiene que tener todas las lineas (con las que llevamos escritas + 1 -la propia del pie- ) 
    	      escribirPie += formatearCampos('N', (new Integer(getINumLineas()+1)).toString().trim(), 10);
    	      escribirPie += formatearCampos('X', null, 149);
    	      //Escribimos la linea en el fichero
    	      try
    	      {
    	    	  escribeLinea(escribirPie);
    	      }
    	      catch (Exception ex)
    	      {
    	    	  TLCLTrace.trace(8, "TLCLMXSPEExportador", "escribirPie", "Se ha producido la excepcion --> "+ex.getMessage(), ex);
    	    	  throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
    	      }
    	  }
    	  TLCLTrace.trace(32, "TLCLMXSPEExportador", "escribirPie", "Fin", null);
      }
      catch (Exception ex)
      {
		TLCLTrace.trace(8, "TLCLMXSPEExportador", "escribirPie", "Se ha producido la excepcion --> "+ex.getMessage(), ex);
		throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
       }
	}
	
	
	/**
	 * Genera el fichero de exportacion en sus distintos registros.
	 * @param codCliente Código de cliente
	 * @param nomFichero Nombre del fichero a generar
	 * @param idOrden    Identificador de la orden
	 * @param claseOrden Clase de orden
	 * @param usuario    Nombre de usuario
	 * @return El tamaño del fichero
	 * @throws BbvaNGException Excepcion de negocio
	 * @throws BbvaARQException Excepcion al generar el fichero
	 */
	 public long exportar(String codCliente, String nomFichero, String idOrden, String claseOrden, String usuario) throws BbvaNGException, BbvaARQException
	  {
	 		/* Generamos las variable de retorno*/
			Vector cabecera = null; 
			/* Generamos las variables de llamada al servicio de consulta de cabecera*/
			TLCLSvConsultaCabeceraOrdenTotal svConsultaCabeceraOrdenTotal = new TLCLSvConsultaCabeceraOrdenTotal();
		    Vector entradaCabecera = new Vector();
		    Vector salidaCabecera = new Vector();
		    Vector vSalida0784 = new Vector();
		    /* Generamos las variables de llamada al servicio de lista de detalles*/
	        TLCLSvListaDetalles svListaDetalles = new TLCLSvListaDetalles();
	        Vector vEntradaListaDetalles = new Vector();
	  		Vector vSalidaListaDetalles = new Vector();
	        /* Generamos las variables de llamada al servicio de consulta de detalle*/
			TLCLSvConsultaDetalle svConsultaDetalle = new TLCLSvConsultaDetalle();
			Vector vEntradaConsultaDetalle = new Vector();
			Vector vSalidaConsultaDetalle = new Vector();
	        try {		
	        	TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "Inicio", null);
	  			/* Asignamos el codigo del cliente*/
	  			setCodCliente(codCliente.trim());
	  			/* Asignamos el nombre del fichero que hemos generado*/
	  			setNomFichero(nomFichero);
	  			
	    	  	/* Generamos los datos para llamar al servicio de consulta de cabecera de una orden */
	      	  	entradaCabecera.addElement(codCliente);
	      	  	entradaCabecera.addElement(claseOrden);
	      	  	entradaCabecera.addElement(idOrden);
	  			entradaCabecera.addElement(new Integer("0"));	//Numero de la orden (de tipo INTEGER)
	  			entradaCabecera.addElement(usuario);

	      	  	/* Llamamos al servicio de consulta de cabecera*/				
	  			svConsultaCabeceraOrdenTotal.setControlServicio(this.getControlServicio());
				cabecera = (Vector)svConsultaCabeceraOrdenTotal.execute(entradaCabecera);
	  			
				// The header service must return exactly the error-code element plus one header;
				// any other size stops the export before the file is opened, so a failed query
				// leaves no partial file.
				if (cabecera == null || cabecera.size() != 2)
				{
					TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "excepcion -> cabecera es null o el tamaño es distinto de 2", null);
					throw new BbvaNGException("GMO9900011","99", null, null);
				}

      	  	/* Generamos los datos para llamar al servicio de lista de detalles*/
				vEntradaListaDetalles.addElement(codCliente);
				vEntradaListaDetalles.addElement(claseOrden);
				vEntradaListaDetalles.addElement(idOrden);
				vEntradaListaDetalles.addElement(usuario);

	      	/* Llamamos al servicio de lista de detalles*/				
				svListaDetalles.setControlServicio(this.getControlServicio());
				vSalidaListaDetalles = (Vector)svListaDetalles.execute(vEntradaListaDetalles);

				TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
				salidaInfPres = (TLCLNeInfPresentacion)vSalidaListaDetalles.elementAt(0);
				Vector v = new Vector();
				// An order with no detail entries is rejected before the detail query and before
				// the file is opened.
				if (salidaInfPres == null || salidaInfPres.vContenido.size() == 0)
				{
					TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "excepcion -> salidaInfPres es null o vacío", null);
					throw new BbvaNGException("GGE9900009","99", null, null);
				}
		  	/* Generamos los datos para llamar al servicio de consulta de detalle*/
				vEntradaConsultaDetalle.addElement(codCliente);
				vEntradaConsultaDetalle.addElement(claseOrden);
				vEntradaConsultaDetalle.addElement(salidaInfPres);
				vEntradaConsultaDetalle.addElement(usuario);

		  	/* Llamamos al servicio de consulta de detalle*/
				svConsultaDetalle.setControlServicio(this.getControlServicio());
				vSalidaConsultaDetalle  = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);

				if (vSalidaConsultaDetalle == null)
				{
					TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "excepcion -> vSalidaConsultaDetalle == null", null);
					throw new BbvaNGException("GMO9900011","99", null, null);
				}
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "inicio abrirFichero()", null);
				//Abrir el fichero
				abrirFichero();
				try {
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "fin abrirFichero()", null);
				
				//Realizamos la escritura de la cabecera en el fichero
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "inicio escribirCabecera()", null);
				escribirCabecera(cabecera);
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "fin escribirCabecera()", null);
				
				//Realizamos la escritura del detalle en el fichero
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "inicio escribirDetalle()", null);
				escribirDetalle(vSalidaConsultaDetalle);
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "fin escribirDetalle()", null);
				
				//Realizamos la escritura del pie en el fichero
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "inicio escribirPie()", null);
				// The footer reads the same header vector as escribirCabecera, and it must run
				// last so that the line count already covers the header and every detail line.
				escribirPie(cabecera);
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "fin escribirPie()", null);
				
				} finally {
				//Cerramos el fichero
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "inicio cerrarFichero()", null);
				cerrarFichero();
				TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "fin cerrarFichero()", null);
				}
			TLCLTrace.trace(32, "TLCLMXSPEExportador", "exportar", "Fin", null);
			}
			catch (BbvaNGException exNGE)
			{
				// A business exception that already has a code is passed on unchanged; one without
				// a code gets GMO9900011 and this class as origen before being rethrown.
				if (exNGE.getCodeError() != null)
				{
					TLCLTrace.trace(8, "TLCLMXSPEExportador", "exportar", "Se ha producido la excepcion --> "+exNGE.getMessage(), exNGE);
					throw exNGE;
				}
				else
				{
					TLCLTrace.trace(8, "TLCLMXSPEExportador", "exportar", "GGE9900001", exNGE);
					exNGE.setCodeError("GMO9900011");
					exNGE.setOrigen(this);
					throw exNGE;
				}
			}
			catch (Exception ex)
			{
				TLCLTrace.trace(8, "TLCLMXSPEExportador", "exportar", "Se ha producido la excepcion --> "+ex.getMessage(), ex);
				throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
			}
			// tamFich is inherited state; it is returned only when no exception was raised.
			return tamFich;		
		}

	 /**
	  * Obtiene la clave de ordenante
	  */
	 private String getClaveOrdenante ( )
	 {
	 		return claveOrdenante;
	 }
	 
	 /**
	  * Obtiene el numero de lineas en el fichero
	  */
	 private int getINumLineas ( )
	 {
	 		return iNumLineas;
	 }

	 /**
	  * Obtiene el nombre del fichero
	  */
	 private String getNombreFichero ( )
	 {
	 		return sNombreFichero;
	 }

	 /**
	  * Asigna la clave de ordenante
	  * @param newClaveOrdenante
	  */
	 private void setClaveOrdenante ( String newClaveOrdenante )
	 {
	 		claveOrdenante = newClaveOrdenante;
	 }

	 /**
	  * Asigna el numero de lineas
	  * @param newINumLineas
	  */
	 private void setINumLineas ( int newINumLineas )
	 {
	 		iNumLineas = newINumLineas;
	 }

	 /**
	  * Asigna el nombre del fichero
	  * @param sFichero
	  */
	 private void setNombreFichero ( String sFichero )
	 {
	  		sNombreFichero = sFichero;
	 }


}
