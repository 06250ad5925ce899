/*
 * Exports one order as a text file of fixed-layout records. exportar fetches the order header and
 * its international payment details through two services, opens the file, and then calls
 * escribirCabecera, escribirDetalle and escribirPie in that order. It closes the file even when
 * writing fails. The header writes records 0101–0103. Each payment gets records 0201–0204 and up
 * to two concept records, a 0301 record closes each run of payments in one currency, and 0401 ends
 * the file. The three writers share iNumLineas, so the footer can report the record count.
 */
package tlcl.ficheros.exportacion;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.pagosinternacionales.TLCLSvConsultaDetallePagosInternacionales;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLTrace;

/**
 * Uses the inherited escribeLinea, formatearCampos, abrirFichero, cerrarFichero and tamFich. Every
 * record is built by concatenating fields whose declared widths add up to 150 characters, so
 * changing one width means adjusting the trailing 'X' filler of that record.
 */
public class TLCLCOMMT1Exportador extends TLCLComExportador{
    /**
     * Running count of records written by this instance, incremented after each escribeLinea in
     * the header and detail writers and read by escribirPie. It is not reset anywhere here, so a
     * second export on the same instance continues the count.
     */
    private int iNumLineas = 0;
    private String RFCOrdenante = "";

    private int getINumLineas(){
		return iNumLineas;
    }

    private void setINumLineas(int newINumLineas){
		iNumLineas = newINumLineas;
    }

    /**
     * Gives the plain decimal text of an amount with at least one digit after the point, which
     * callers need because they split on that point. Example: 1.5E7 parses to a BigDecimal with a
     * negative scale, setScale(1) makes it 15000000.0, and 2500.0 stays "2500.0".
     */
    private String importeSinExponente(double valor){
		BigDecimal importe = new BigDecimal(String.valueOf(valor));
		if(importe.scale() < 1)
			importe = importe.setScale(1);
		return importe.toString();
    }

    /**
     * Writes three header records for every element after the first of the vector returned by the
     * header service.
     */
    public void escribirCabecera(Vector vCabecera) throws BbvaARQException{
		Enumeration enumCabeceraFichero = vCabecera.elements();
		// The first element is skipped, and only the following elements are header records.
		enumCabeceraFichero.nextElement();
		while(enumCabeceraFichero.hasMoreElements()){
			TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal)enumCabeceraFichero.nextElement();
			String escribirCabecera1 = "",escribirCabecera2 = "",escribirCabecera3 = "",sFechaActual = "";
			TLCLDateFormat dateFormat = new TLCLDateFormat();
			dateFormat.setPattern("ddmmyyyy");
			sFechaActual = dateFormat.format(new GregorianCalendar().getTime());
			//inicio Primera Cabecera
			escribirCabecera1 = "0101";
			escribirCabecera1 += "MT101";
			escribirCabecera1 += formatearCampos('A',infCabecera.codigoOrigen.trim(),15);
			// The date is padded to 8 characters, then written as characters 6–7, then 4–5, then
			// 0–3, which reverses the order of a year-month-day value.
			String fecha = formatearCampos('N',infCabecera.fechProceso.trim(),8);
			escribirCabecera1 += fecha.substring(6,8);
			escribirCabecera1 += fecha.substring(4,6);
			escribirCabecera1 += fecha.substring(0,4);
			escribirCabecera1 += formatearCampos('A',infCabecera.codClieCash.trim(),16);
			escribirCabecera1 += formatearCampos('A',infCabecera.codSwift.trim(),11);
			escribirCabecera1 += formatearCampos('A',infCabecera.descOrigen.trim(),35);
			escribirCabecera1 += formatearCampos('X',null,56);
			//Fin Primera Cabecera
			//inicio Segunda Cabecera
			escribirCabecera2 += "0102";
			escribirCabecera2 += formatearCampos('A',infCabecera.cuenta.trim(),35);
			escribirCabecera2 += formatearCampos('A',infCabecera.desDomiOri1,35);
			// Optional address lines become blank filler when null or empty, so the record keeps
			// its width.
			if((infCabecera.desDomiOri2 != null) && (!infCabecera.desDomiOri2.equals("")))
				escribirCabecera2 += formatearCampos('A', infCabecera.desDomiOri2,35);
			else escribirCabecera2 += formatearCampos('X',null,35);
			escribirCabecera2 += formatearCampos('X',null,41);
			//Fin Segunda Cabecera
			//inicio Tercera Cabecera
			escribirCabecera3 += "0103";
			if((infCabecera.desDomiOri3 != null) && (!infCabecera.desDomiOri3.equals("")))
				escribirCabecera3 += formatearCampos('A',infCabecera.desDomiOri3,35);
			else escribirCabecera3 += formatearCampos('X',null,35);
			escribirCabecera3 += formatearCampos('A',infCabecera.desReferOpe.trim(),35);
			escribirCabecera3 += formatearCampos('X',null,76);
			//Fin Tercera Cabecera
			try{
				TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "escribirCabecera", "Inicio", null);
				escribeLinea( escribirCabecera1);
				// Each written record increments the shared counter that escribirPie reports.
				setINumLineas(getINumLineas()+1);
				escribeLinea( escribirCabecera2);
				setINumLineas(getINumLineas()+1);
				escribeLinea( escribirCabecera3);
				setINumLineas(getINumLineas()+1);
				TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "escribirCabecera", "Fin", null);
			}catch(Exception ex){
				TLCLTrace.trace(8, getClass().getName(), "escribirCabecera", "Se ha producido una excepcion -> "+ex.getMessage(), ex);
				// Any failure is traced and rethrown as an architecture exception with code
				// GMO9900011.
				throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
			}
		}
    }
    /**
     * vEntradaDetalle holds three parallel vectors: order details, destinations, and for each
     * order a vector of concepts. The same index i refers to one payment in all three.
     */
    public void escribirDetalle(Vector vEntradaDetalle)  throws BbvaARQException{
		try{
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "escribirDetalle", "Inicio", null);
			Vector vDetalleOrden = (Vector)vEntradaDetalle.elementAt(0);
			Vector vDestinoOrden = (Vector)vEntradaDetalle.elementAt(1);
			Vector vConceptoRemesa = (Vector)vEntradaDetalle.elementAt(2);
			String escribirDetalle,divisaAnterior = "";
			double totalDivisa = 0;
			int numeroOrdenesDivisa = 0;
			// Stops at the shortest of the three vectors, so a payment is skipped when any of its
			// parts is missing.
			for(int i = 0; i < vDetalleOrden.size() && i < vDestinoOrden.size() && i < vConceptoRemesa.size();i++){
				escribirDetalle = "";
				TLCLNeInfDetalleOrden auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
				TLCLNeInfDestinoOrden auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
				Vector vConceptos = (Vector)vConceptoRemesa.elementAt(i);
				//Total Orden
				if((!auxDetalle.codDivisa.equals(divisaAnterior)) && (!divisaAnterior.equals(""))){
					escribirDetalle = "0301";
					// The origin code comes from the current row's destination, not from the run
					// being closed.
					escribirDetalle += formatearCampos('A',auxDestino.codOrigen.trim(),15);
					escribirDetalle += formatearCampos('A',divisaAnterior,3);
					// The total is split at the decimal comma. For example, 1234.5 becomes
					// "1234,5", which gives the integer field "1234" and the decimal field "5".
					String importeTotalDivisa = importeSinExponente(totalDivisa).replace('.',',');
					escribirDetalle += formatearCampos('N',importeTotalDivisa.substring(0,importeTotalDivisa.indexOf(",")).trim(),15);
					escribirDetalle += formatearCampos('D',importeTotalDivisa.substring(importeTotalDivisa.indexOf(",")+1).trim(),2);
					escribirDetalle += formatearCampos('N',new Integer(numeroOrdenesDivisa).toString(), 12);
					escribirDetalle += formatearCampos('X',null,99);
					escribeLinea(escribirDetalle);
					setINumLineas(getINumLineas()+1);
					// Resetting both accumulators starts the new currency run at zero.
					totalDivisa = 0;
					numeroOrdenesDivisa = 0;
				}
				//fin Total Orden
				divisaAnterior = auxDetalle.codDivisa;
				// The sum goes through BigDecimal built from decimal strings, which avoids binary
				// rounding. For example, 0.1 + 0.2 gives 0.3 here, while plain double addition
				// gives 0.30000000000000004.
				totalDivisa = new BigDecimal(String.valueOf(totalDivisa)).add(new BigDecimal(String.valueOf(auxDetalle.importe))).doubleValue();
				numeroOrdenesDivisa++;
				//inicio primera detalle
				escribirDetalle = "0201";
				escribirDetalle += formatearCampos('A',auxDestino.codDestino.trim(),15);
				escribirDetalle += formatearCampos('A',auxDestino.descDestino.trim(),35);
				escribirDetalle += formatearCampos('A',auxDestino.domiDestino1,35);
				escribirDetalle += formatearCampos('X',null,61);
				escribeLinea(escribirDetalle);
				setINumLineas(getINumLineas()+1);
				//fin primera detalle
				//inicio segunda detalle
				escribirDetalle = "0202";
				if((auxDestino.domiDestino2 != null) && (!auxDestino.domiDestino2.equals("")))
					escribirDetalle += formatearCampos('A',auxDestino.domiDestino2,35);
				else escribirDetalle += formatearCampos('X',null,35);
				if((auxDestino.domiDestino3 != null) && (!auxDestino.domiDestino3.equals("")))
					escribirDetalle += formatearCampos('A',auxDestino.domiDestino3,35);
				else	escribirDetalle += formatearCampos('X',null,35);
				escribirDetalle += formatearCampos('X',null,76);
				escribeLinea(escribirDetalle);
				setINumLineas(getINumLineas()+1);
				//fin segunda detalle
				//inicio tercera detalle
				escribirDetalle = "0203";
				// Uses the SWIFT code when it is non-blank and falls back to the ABA code
				// otherwise.
				if((auxDestino.codSwift != null) && (!auxDestino.codSwift.trim().equals("")))
					escribirDetalle += formatearCampos('A',auxDestino.codSwift.trim(),11);
				else	escribirDetalle += formatearCampos('A',auxDestino.codigoAba.trim(),11);
				escribirDetalle += formatearCampos('A',auxDestino.idInstruccion.trim(),4);
				escribirDetalle += formatearCampos('A',auxDestino.descInstruccionDest.trim(),30);
				escribirDetalle += formatearCampos('A',auxDestino.cuentaDestino.trim(),35);
				escribirDetalle += formatearCampos('X',null,66);
				escribeLinea(escribirDetalle);
				setINumLineas(getINumLineas()+1);
				//fin tercera detalle
				//inicio cuarta detalle
				escribirDetalle = "0204";
				escribirDetalle += formatearCampos('A',auxDetalle.codDivisa.trim(),3);
				// The payment amount has a 10-character integer field, narrower than the 15 used
				// in totals.
				String importe = importeSinExponente(auxDetalle.importe).replace('.',',');
				escribirDetalle += formatearCampos('N',importe.substring(0,importe.indexOf(",")).trim(),10);
				escribirDetalle += formatearCampos('D',importe.substring(importe.indexOf(",")+1).trim(),2);
				escribirDetalle += formatearCampos('A',auxDetalle.referenciaSeguro.trim(),16);
				// The exchange rate is split directly from String.valueOf, which for a double
				// always contains a point.
				String tipoCambio = String.valueOf(auxDetalle.tipoCambio).replace('.',',');
				escribirDetalle += formatearCampos('N',tipoCambio.substring(0,tipoCambio.indexOf(",")).trim(),10);
				escribirDetalle += formatearCampos('D',tipoCambio.substring(tipoCambio.indexOf(",")+1).trim(),2);
				// Charges code "0" maps to OUR and "1" maps to BEN. Any other value, including
				// blank, maps to SHA.
				if(auxDetalle.indGasto.trim().equals("0"))
					escribirDetalle += formatearCampos('A',"OUR",3);
				else if(auxDetalle.indGasto.trim().equals("1"))
					escribirDetalle += formatearCampos('A',"BEN",3);
				else 	escribirDetalle += formatearCampos('A',"SHA",3);
				escribirDetalle += formatearCampos('X',null,100);
				escribeLinea(escribirDetalle);
				setINumLineas(getINumLineas()+1);
				//fin cuarta detalle
				//inicio primer concepto detalle
				if((vConceptos.size() >= 1)){
					TLCLNeInfConceptoDetalle auxConcepto = (TLCLNeInfConceptoDetalle)vConceptos.elementAt(0);
					escribirDetalle = "0205";
					escribirDetalle += formatearCampos('A',auxConcepto.descConcepto,35);
					// A description longer than 35 characters carries its remainder from position
					// 35 into the second field. Otherwise that field is blank.
					if((auxConcepto.descConcepto.length()) > 35)
						escribirDetalle += formatearCampos('A',auxConcepto.descConcepto.substring(35),35);
					else 	escribirDetalle += formatearCampos('X',null,35);
					escribirDetalle += formatearCampos('X',null,76);
					escribeLinea(escribirDetalle);
					setINumLineas(getINumLineas()+1);
				}
				//fin primer concepto detalle
				//inicio segundo concepto detalle
				if(vConceptos.size() >= 2){
					TLCLNeInfConceptoDetalle auxConcepto = (TLCLNeInfConceptoDetalle)vConceptos.elementAt(1);
					// The second concept uses record type 0207, with the same split as the first.
					escribirDetalle = "0207";
					escribirDetalle += formatearCampos('A',auxConcepto.descConcepto,35);
					if((auxConcepto.descConcepto.length()) > 35)
						escribirDetalle += formatearCampos('A',auxConcepto.descConcepto.substring(35),35);
					else
						escribirDetalle += formatearCampos('X',null,35);
					escribirDetalle += formatearCampos('X',null,76);
					escribeLinea(escribirDetalle);
					setINumLineas(getINumLineas()+1);
				}
				//fin segundo concepto detalle
				if(vDetalleOrden.size() - i == 1){
					//Total Orden
					escribirDetalle = "0301";
					escribirDetalle += formatearCampos('A',auxDestino.codOrigen.trim(),15);
					escribirDetalle += formatearCampos('A',divisaAnterior,3);
					String importeTotalDivisa = importeSinExponente(totalDivisa).replace('.',',');
					escribirDetalle += formatearCampos('N',importeTotalDivisa.substring(0,importeTotalDivisa.indexOf(",")).trim(),15);
					escribirDetalle += formatearCampos('D',importeTotalDivisa.substring(importeTotalDivisa.indexOf(",")+1).trim(),2);
					escribirDetalle += formatearCampos('N',new Integer(numeroOrdenesDivisa).toString(), 12);
					escribirDetalle += formatearCampos('X',null,99);
					escribeLinea(escribirDetalle);
					setINumLineas(getINumLineas()+1);
					// The accumulators are cleared after the closing total.
					totalDivisa = 0;
					numeroOrdenesDivisa = 0;
					//fin Total Orden
				}
			}
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "escribirDetalle", "Fin", null);
		}catch(Exception ex){
			// Detail failures are traced and wrapped with the same GMO9900011 code as the header.
			TLCLTrace.trace(8, getClass().getName(), "escribirDetalle", "Se ha producido una excepcion -> "+ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		}
    }

    /**
     * Writes one 0401 footer per header element after the first, mirroring escribirCabecera. It
     * must run after the detail records so that iNumLineas is complete.
     */
    public void escribirPie(Vector vCabecera) throws BbvaARQException{
		try{
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "escribirPie", "Inicio", null);
			Enumeration enumPieFichero = vCabecera.elements();
			enumPieFichero.nextElement();
			while(enumPieFichero.hasMoreElements()){
				TLCLNeInfConsultaCabeceraOrdenTotal infPie = (TLCLNeInfConsultaCabeceraOrdenTotal)enumPieFichero.nextElement();
				String escribirPie = "";
				escribirPie += "0401";
				escribirPie += formatearCampos('A',infPie.codigoOrigen.trim(),15);
				// The amount and order count come from the header service's totals, not from the
				// sums built in escribirDetalle.
				String importe = importeSinExponente(infPie.sumImportes).replace('.',',');
				escribirPie += formatearCampos('N',importe.substring(0,importe.indexOf(",")).trim(),15);
				escribirPie += formatearCampos('D',importe.substring(importe.indexOf(",")+1).trim(),2);
				escribirPie += formatearCampos('N',new Integer(infPie.numeroOrdenes).toString().trim(), 12);
				// Adds one so that the footer counts itself. This counter is not incremented after
				// the footer is written.
				escribirPie += formatearCampos('N',new Integer(getINumLineas() + 1).toString().trim(), 12);
				escribirPie += formatearCampos('X',null,90);
				// A write failure is wrapped here, and the outer catch then wraps the resulting
				// exception again.
				try{
					escribeLinea(escribirPie);
				}catch(Exception ex){
					TLCLTrace.trace(8, getClass().getName(), "escribirPie", "Se ha producido ...", ex);
					throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
				}
			}
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "escribirPie", "Fin", null);
		}catch(Exception ex){
			TLCLTrace.trace(8, getClass().getName(), "escribirPie", "Se ha producido una excepcion -> "+ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		}
    }

    /**
     * Returns the file size held in the inherited tamFich after writing. Missing service data
     * raises a BbvaNGException, and every failure leaves through one of the catch blocks.
     */
    public long exportar(String codCliente, String nomFichero, String idOrden, String claseOrden, String usuario)	throws BbvaNGException, BbvaARQException{
		Vector salida1 = null,vSalidaConsultaDetalle = null;
		Vector entradaCabecera = new Vector();
		Vector salida2 = new Vector();

		TLCLSvConsultaCabeceraOrdenTotal svConsultOrdenes1 = new TLCLSvConsultaCabeceraOrdenTotal();
		TLCLSvConsultaDetallePagosInternacionales svConsultaDetalle = new TLCLSvConsultaDetallePagosInternacionales();

		try{
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "Inicio",null);
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "codCliente -> "+ codCliente,null);
			// The trimmed client code is stored for the base class, while the untrimmed value is
			// what goes to the header service.
			setCodCliente(codCliente.trim());
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "nomFichero -> "+ nomFichero,null);
			setNomFichero(nomFichero);
			// The header service input is positional: client, order class, order id, the integer
			// 0, and user, in that order.
			entradaCabecera.addElement(codCliente);
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "claseOrden -> "+ claseOrden,null);
			entradaCabecera.addElement(claseOrden);
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "idOrden -> "+ idOrden,null);
			entradaCabecera.addElement(idOrden);
			entradaCabecera.addElement(new Integer("0"));
			TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "usuario -> "+ usuario,null);
			entradaCabecera.addElement(usuario);
			svConsultOrdenes1.setControlServicio(getControlServicio());
			salida1 = svConsultOrdenes1.execute(entradaCabecera);
			// Exactly two elements are required. The writers skip the first and treat the rest as
			// header data, so this leaves one header and one footer.
			if((salida1 != null) && (salida1.size() == 2)){
				svConsultaDetalle.setControlServicio(getControlServicio());
				// The detail query uses the same client, class and id with 0 as the last argument,
				// and returns the three parallel vectors expected by escribirDetalle.
				vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(codCliente,claseOrden,idOrden,0);
				if(vSalidaConsultaDetalle != null){
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "inicio abrirFichero()",null);
					// The file is opened outside the try, so cerrarFichero runs only once opening
					// has succeeded.
					abrirFichero();
					try {
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "fin abrirFichero()",null);
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "inicio escribirCabecera()",null);
					escribirCabecera(salida1);
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "fin escribirCabecera()",null);
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "inicio escribirDetalle()",null);
					escribirDetalle(vSalidaConsultaDetalle);
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "fin escribirDetalle()",null);
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "inicio escribirPie()",null);
					escribirPie(salida1);
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "fin escribirPie()",null);
					} finally {
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "inicio cerrarFichero()",null);
					// Placed in finally so the file is closed whether writing succeeds or throws.
					cerrarFichero();
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "fin cerrarFichero()",null);
					}
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "Fin",null);
					return tamFich;
				}else{
					TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "Error - vSalidaConsultaDetalle es null",null);
					throw new BbvaNGException("GGE9900009","99",null,null);
				}
			}else{
				TLCLTrace.trace(32, "TLCLCOMMT1Exportador", "exportar", "Error - la cabecera es null o el tama\u00f1o es distinto a 2",null);
				throw new BbvaNGException("GGE9900009","99",null,null);
			}
		}catch(BbvaARQException exNGE){
			// Architecture exceptions are rethrown with their code reset to GMO9900011 and this
			// exporter set as origin. Other exceptions are wrapped with the same code.
			exNGE.setCodeError("GMO9900011");
			exNGE.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "exportar", "Se ha producido una excepcion -> "+exNGE.getMessage(), exNGE);
			throw exNGE;
		}catch(Exception ex){
			TLCLTrace.trace(8, getClass().getName(), "exportar", "Se ha producido una excepcion -> "+ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		}
    }

}
