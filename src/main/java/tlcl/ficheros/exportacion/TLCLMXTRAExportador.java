/*
 * Exports one order to a fixed-layout text file. exportar fetches the order header, the detail
 * list and the detail contents through three services, opens the file, writes header, detail and
 * footer records in that order, and closes the file in a finally block. Every record begins with a
 * four-digit type code (1110 to 1130, 1210 to 1240, 1910) followed by the ordering key. The widths
 * passed to formatearCampos for each record add up to 200. The header step stores the ordering key
 * that the later steps reuse, and the header and detail steps bump a line counter that the footer
 * writes, so the three must run in that order.
 */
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
 * Builds on the inherited TLCLComExportador helpers (formatearCampos, escribeLinea, abrirFichero,
 * cerrarFichero, setIdOrigen) and on its tamFich field, which exportar returns.
 */
public class TLCLMXTRAExportador extends TLCLComExportador {

	/**
	 * Running count of lines written by escribirCabecera and escribirDetalle. escribirPie writes
	 * this count plus one, so the total includes the footer line. It is only ever incremented, so
	 * a second export on the same instance continues from the previous total.
	 */
	private int iNumLineas = 0;
	/**
	 * Ordering key taken from the header's codigoOrigen. Every header, detail and footer record
	 * repeats it in a 13-character field, so escribirCabecera must set it before the other writers
	 * run. It is an empty string until then.
	 */
	private String claveOrdenante = "";

	/**
	 * Writes three lines (1110, 1120, 1130) for each element after the first, which is skipped.
	 * With the two-element vector that exportar insists on, exactly one header record is written.
	 * An empty vector makes the first nextElement throw, and that failure is wrapped as GMO9900011
	 * like any other.
	 */
	public void escribirCabecera(Vector vCabecera) throws BbvaARQException {

		try {
			TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera", "Inicio", null);

			TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = null;
			Enumeration enumCabeceraFichero = vCabecera.elements();
			enumCabeceraFichero.nextElement();

			while (enumCabeceraFichero.hasMoreElements()) {
				infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal) enumCabeceraFichero
						.nextElement();

				// Construir Fecha
				String fecha = formatearCampos('A',
						infCabecera.fechProceso.trim(), 8);

				String escribirCabecera1 = "";
				String escribirCabecera2 = "";
				String escribirCabecera3 = "";

				// The key and origin id are stored per record, so the detail and footer lines use
				// the values from the last header record processed.
				setClaveOrdenante(infCabecera.codigoOrigen.trim());
				// Establecer Codigo entidad origen.
				setIdOrigen(infCabecera.codIdOrden);

				// Creacion de la fecha actual
				TLCLDateFormat dateFormat = new TLCLDateFormat();
				// Today's date, in day-month-year order, fills the first 8-digit date field, and
				// the process date from the header follows it.
				dateFormat.setPattern("ddMMyyyy");
				String sFechaActual = dateFormat
						.format(new GregorianCalendar().getTime());

				// A zero account type aborts the export with GGE9900009. Otherwise its decimal
				// text is passed with the unified account to TLCLONFormateoCuentas, whose bank,
				// office, control-digit and account parts fill the 1110 line.
				if (new Integer(infCabecera.formAsun).toString().equals("0")) {
					TLCLTrace.trace(32,
							"TLCLMXTRAExportador",
							"escribirCabecera",
							"Error - infCabecera.formAsun es 0",
							null);
					throw new BbvaNGException("GGE9900009", "99", null, null);
				}

				String sTipoCuenta = new Integer(infCabecera.formAsun).toString();
				String sCuentaUnif = infCabecera.cuenta;

				TLCLONFormateoCuentas fCuenta = new TLCLONFormateoCuentas();
				fCuenta.formatearCuenta(sTipoCuenta, sCuentaUnif);

				// Construyendo cabecera
				escribirCabecera1 += "1110";
				escribirCabecera1 += formatearCampos('A', getClaveOrdenante(),	13);
				escribirCabecera1 += formatearCampos('N', sFechaActual, 8);
				// Takes characters 6-7, 4-5 and 0-3 of the padded process date, so a
				// year-month-day value is written as day-month-year.
				escribirCabecera1 += fecha.substring(6, 8)// Dia
						+ fecha.substring(4, 6)// Mes
						+ fecha.substring(0, 4);// Anho

				escribirCabecera1 += formatearCampos('N', fCuenta.getBanco().trim(), 4);
				escribirCabecera1 += formatearCampos('N', fCuenta.getOficina().trim(), 4);
				escribirCabecera1 += formatearCampos('N', fCuenta.getDigitoControl().trim(), 2);
				escribirCabecera1 += formatearCampos('N', fCuenta.getCuenta().trim(), 10);
				
				
				escribirCabecera1 += formatearCampos('A', infCabecera.codDivisa, 3);
				escribirCabecera1 += "0";

				escribirCabecera1 += formatearCampos('A', infCabecera.nombreFichero.trim(), 12);
				// The closing filler makes the 1110 widths 4+13+8+8+4+4+2+10+3+1+12+131 = 200.
				escribirCabecera1 += formatearCampos('X', null, 131);

				// Construyendo cabecera2
				escribirCabecera2 += "1120";
				escribirCabecera2 += formatearCampos('A', getClaveOrdenante(),	13);
				escribirCabecera2 += formatearCampos('A', infCabecera.descOrigen	.trim(), 36);

				// The first address line is mandatory: null or blank aborts with GGE9900009 before
				// anything is written for this record.
				if (infCabecera.desDomiOri1 == null
						|| infCabecera.desDomiOri1.trim().equals("")) {
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"Error - infCabecera.desDomiOri1 es null o vacio",
							null);
					throw new BbvaNGException("GGE9900009", "99", null, null);
				}

				escribirCabecera2 += formatearCampos('A', infCabecera.desDomiOri1.trim(), 36);
				escribirCabecera2 += formatearCampos('A', infCabecera.desDomiOri2.trim(), 36);
				escribirCabecera2 += formatearCampos('X', null, 75);

				// Construyendo cabecera3
				escribirCabecera3 += "1130";
				escribirCabecera3 += formatearCampos('A', getClaveOrdenante(),	13);
				escribirCabecera3 += formatearCampos('A', infCabecera.desLocali.trim(), 36);

				// A province code of -1 is written as 0. Any other value is written as its decimal
				// text in 2 numeric positions, and the postal code follows in 5.
				Short codigoEstado = new Short(infCabecera.codProvinci);
				if (codigoEstado.toString().equals("-1"))
					escribirCabecera3 += formatearCampos('N', "0", 2);
				else
					escribirCabecera3 += formatearCampos('N', codigoEstado.toString().trim(), 2);

				Long codigoPostal = new Long(infCabecera.cdiPos);
				escribirCabecera3 += formatearCampos('N', codigoPostal.toString().trim(), 5);

				escribirCabecera3 += formatearCampos('A', infCabecera.desDocIdent.trim(), 18);
				escribirCabecera3 += formatearCampos('X', null, 122);

				// Each line written adds one to iNumLineas, so one header record adds 3. A write
				// failure is traced and rethrown as GMO9900011.
				try {
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"inicio escribeLinea(cabecera1)", null);
					escribeLinea(escribirCabecera1);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"inicio escribeLinea(cabecera1)", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"inicio setINumLineas()", null);
					setINumLineas(getINumLineas() + 1);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"fin setINumLineas()", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"inicio escribeLinea(cabecera2)", null);
					escribeLinea(escribirCabecera2);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"fin escribeLinea(cabecera2)", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"inicio setINumLineas()", null);
					setINumLineas(getINumLineas() + 1);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"fin setINumLineas()", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"inicio escribeLinea(cabecera3)", null);
					escribeLinea(escribirCabecera3);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"fin escribeLinea(cabecera3)", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"inicio setINumLineas()", null);
					setINumLineas(getINumLineas() + 1);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera",
							"fin setINumLineas()", null);

				} catch (Exception ex) {
					TLCLTrace.trace(8,
							"TLCLMXTRAExportador",
							"escribirCabecera",
							"Se ha producido la excepcion --> " + ex.getMessage(),
							ex);
					throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
				}// Fin Catch
			}// Fin while
		} catch (Exception ex) {
			// This outer handler also catches the BbvaNGException thrown by the validations above
			// and routes it through tipificarExcepcion with GMO9900011.
			TLCLTrace.trace(8, "TLCLMXTRAExportador", "escribirCabecera",
							"Se ha producido la excepcion --> " + ex.getMessage(),
							ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		} // fin catch
		TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirCabecera", "Fin", null);
	} // Fin escribirCabecera


// Funcion que escribe en el fichero los datos del detalle
	public void escribirDetalle(Vector vEntradaDetalle) throws BbvaARQException {

		// Expects a vector of three parallel vectors: order details, destinations and, for each
		// order, a vector whose first element is its concept. Index i in each of them describes
		// the same payment, so differing sizes abort with GMO9900011 before any line is written.
		boolean bHayConcepto = false;

		TLCLNeInfDetalleOrden auxDetalle;
		TLCLNeInfDestinoOrden auxDestino;
		TLCLNeInfConceptoDetalle auxConcepto;

		String escribirDetalle1 = "";
		String escribirDetalle2 = "";
		String escribirDetalle3 = "";
		String escribirDetalle4 = "";

		try {
			TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle", "Inicio", null);

// Recojo los parametros de entrada
			Vector vDetalleOrden = (Vector) vEntradaDetalle.elementAt(0);
			Vector vDestinoOrden = (Vector) vEntradaDetalle.elementAt(1);
			Vector vConceptoOrden = (Vector) vEntradaDetalle.elementAt(2);

			if (vDetalleOrden.size() != vDestinoOrden.size()
					|| vDetalleOrden.size() != vConceptoOrden.size()) {
				throw BbvaARQException.tipificarExcepcion("GMO9900011",
						null);
			}

			for (int i = 0; i < vDetalleOrden.size(); i++) {
				// Per-payment state is reset here so that a concept line built for one payment is
				// never written for the next.
				bHayConcepto = false;

				escribirDetalle1 = "";
				escribirDetalle2 = "";
				escribirDetalle3 = "";
				escribirDetalle4 = "";

				new TLCLONFormateoCuentas();
				auxDetalle = (TLCLNeInfDetalleOrden) vDetalleOrden.elementAt(i);
				auxDestino = (TLCLNeInfDestinoOrden) vDestinoOrden.elementAt(i);
				// Only the first concept in each payment's concept vector is exported. An empty
				// inner vector makes elementAt throw, which surfaces as GMO9900011.
				auxConcepto = (TLCLNeInfConceptoDetalle) ((Vector) vConceptoOrden
						.elementAt(i)).elementAt(0);

				// Splits the destination into bank, office, account and account type from the bank
				// and office codes, the destination account and sClaseAsu. These results fill the
				// 1210 line.
				TLCLOnFormateadorAsuntosMexico formateador = new TLCLOnFormateadorAsuntosMexico();
				formateador.formatea(Integer.toString(auxDestino.iCodBanCsb),
						Integer.toString(auxDestino.iCodOficPlaz), "", 
						auxDestino.cuentaDestino, auxDestino.sClaseAsu);

				escribirDetalle1 += "1210";
				escribirDetalle1 += formatearCampos('A', getClaveOrdenante()	.trim(), 13);
				escribirDetalle1 += formatearCampos('A', auxDestino.codDestino.trim(), 13);
				escribirDetalle1 += formatearCampos('N', formateador.getBanco(), 4);
				escribirDetalle1 += formatearCampos('N', formateador.getOficina(), 5);

				String sTipoCuen = auxDestino.sClaseAsu;

				// For class "40" the 20-digit account field holds bank, office and account
				// concatenated. For any other class it holds only the account.
				if (sTipoCuen.equals("40"))
					escribirDetalle1 += formatearCampos('N',
							formateador.getBanco() + formateador.getOficina() + formateador.getCuenta()
									, 20);
				else
					escribirDetalle1 += formatearCampos('N',
							formateador.getCuenta(), 20);

// Las dos ultimas cifras son decimales
				DataField df = new DataField();
				// The amount is formatted with two decimals and no thousands separator, then split
				// at the formatter's own decimal separator. For example, 1234.5 gives "1234.50"
				// when the separator is '.', so "1234" goes into the 14-digit field and "50" into
				// the 2-digit decimal field.
				df.setValue(auxDetalle.importe);

				NumericStringFormat nsf = new NumericStringFormat();
				nsf.setUseThousandsSeparator(false);
				nsf.setShowDecimals(true);
				nsf.setDecimalPlaces(2);

				char separador = nsf.getDecimalSeparator();
				String importe = nsf.formatField(df);
				escribirDetalle1 += formatearCampos('N',
						importe.substring(0, importe.indexOf(separador)).trim(), 14);
				escribirDetalle1 += formatearCampos('D',
						importe.substring(importe.indexOf(separador) + 1).trim(), 2);

				escribirDetalle1 += formatearCampos('A', auxDestino.descDestino.trim(), 36);

				escribirDetalle1 += "00";

				escribirDetalle1 +=	formatearCampos('A', formateador.getTipoCuenta(), 2);
				escribirDetalle1 += formatearCampos('X', null, 40);
				// With this filler the 1210 widths 4+13+13+4+5+20+14+2+36+2+2+40+45 add up to 200.
				escribirDetalle1 += formatearCampos('X', null, 45);

				escribirDetalle2 += "1220";
				escribirDetalle2 += formatearCampos('A', getClaveOrdenante().trim(), 13);
				escribirDetalle2 += formatearCampos('A', auxDestino.codDestino.trim(), 13);

				// The first destination address line is mandatory. Null or blank throws
				// GGE9900009, which the outer handler rewraps as GMO9900011.
				if (auxDestino.domiDestino1 == null
						|| auxDestino.domiDestino1.trim().equals("")) {
					TLCLTrace.trace(
							32,
							"TLCLMXTRAExportador",
							"escribirDetalle",
							"Error - auxDestino.domiDestino1 es null o vacio",
							null);

					throw new BbvaNGException("GGE9900009", "99", null, null);
				}

				escribirDetalle2 += formatearCampos('A', auxDestino.domiDestino1.trim(), 36);

				escribirDetalle2 += formatearCampos('A', auxDestino.domiDestino2.trim(), 36);
				escribirDetalle2 += formatearCampos('A', auxDestino.nifDestino.trim(), 18);
				escribirDetalle2 += formatearCampos('X', null, 80);

				escribirDetalle3 += "1230";
				escribirDetalle3 += formatearCampos('A', getClaveOrdenante()	.trim(), 13);
				escribirDetalle3 += formatearCampos('A', auxDestino.codDestino.trim(), 13);
				escribirDetalle3 += formatearCampos('A', auxDestino.plaza.trim(), 36);

				// As in the header, a province code of -1 is written as 0, and the postal code
				// follows in 5 digits.
				String codigoEstado = new Integer(auxDestino.codProvincia)	.toString().trim();
				if (codigoEstado.equals("-1"))
					escribirDetalle3 += formatearCampos('N', new String("0"), 2);
				else
					escribirDetalle3 += formatearCampos('N', codigoEstado.trim(), 2);

				escribirDetalle3 +=	formatearCampos('N',
						   new Integer(auxDestino.numeroPostal).toString().trim(),
						   5);

				escribirDetalle3 += formatearCampos('X', null, 127);

				// The 1240 concept line is built only when the concept text is non-blank.
				// bHayConcepto carries that decision to the write block below.
				if (auxConcepto.descConcepto != null && !auxConcepto.descConcepto.trim().equals("")) {

					bHayConcepto = true;

					escribirDetalle4 += "1240";

					escribirDetalle4 += formatearCampos('A', getClaveOrdenante().trim(), 13);

					escribirDetalle4 += formatearCampos('A', auxDestino.codDestino.trim(), 13);

					// Texts longer than 36 characters are split at position 36 into two fields; a
					// 50-character text, for example, gives 36 and 14 characters. The second part
					// is everything after position 36.
					if (auxConcepto.descConcepto.length() > 36) {
						escribirDetalle4 += formatearCampos('A',
										auxConcepto.descConcepto.substring(0,36).trim(), 36);// Linea 1
						escribirDetalle4 += formatearCampos('A',
										auxConcepto.descConcepto.substring(36).trim(), 36);// Linea 2

					} else {
						// Short texts are written untrimmed, and the second concept field is a
						// single blank passed with width 36.
						escribirDetalle4 += formatearCampos('A',	auxConcepto.descConcepto, 36);// Linea1
						escribirDetalle4 += formatearCampos('A', " ", 36);// Linea2
					}

					escribirDetalle4 += formatearCampos('X', null, 98);

				}// Fin if(auxConcepto.descConcepto != null...)

				// Each payment adds 3 lines to iNumLineas, or 4 when it has a concept line.
				try {
					TLCLTrace.trace(32, "TLCLMXTRAExportador",
							"escribirDetalle", "inicio escribeLinea(detalle1)",
							null);
					escribeLinea(escribirDetalle1);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"fin escribeLinea(detalle1)", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"inicio setINumLineas()", null);
					setINumLineas(getINumLineas() + 1);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"fin setINumLineas()", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"inicio escribeLinea(detalle2)", null);
					escribeLinea(escribirDetalle2);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"fin escribeLinea(detalle2)", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"inicio setINumLineas()", null);
					setINumLineas(getINumLineas() + 1);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"fin setINumLineas()", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"inicio escribeLinea(detalle3)", null);
					escribeLinea(escribirDetalle3);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"fin escribeLinea(detalle3)", null);

					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"inicio setINumLineas()", null);
					setINumLineas(getINumLineas() + 1);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
							"fin setINumLineas()", null);

					if (bHayConcepto) {
						TLCLTrace.trace(32, "TLCLMXTRAExportador",
								"escribirDetalle", " -> bHayConcepto == true",
								null);

						TLCLTrace.trace(32, "TLCLMXTRAExportador",
								"escribirDetalle", "inicio escribeLinea(detalle4)",
								null);
						escribeLinea(escribirDetalle4);
						TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle",
								"fin escribeLinea(detalle4)", null);

						TLCLTrace.trace(32, "TLCLMXTRAExportador",
								"escribirDetalle", "inicio setINumLineas()",
								null);
						setINumLineas(getINumLineas() + 1);
						TLCLTrace.trace(32, "TLCLMXTRAExportador",
								"escribirDetalle", "fin setINumLineas()", null);
					}
				} catch (Exception ex) {
					TLCLTrace.trace(8, "TLCLMXTRAExportador", "escribirDetalle",
									"Se ha producido la excepcion --> " + ex.getMessage(),
									ex);
					throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
				}// Fin_Catch
			}// Fin del for que recorre vectores de entrada.
		} catch (Exception ex) {
			// Validation errors thrown inside the loop and size mismatches both reach this handler
			// and leave as GMO9900011.
			TLCLTrace.trace(8, "TLCLMXTRAExportador", "escribirDetalle",
							"Se ha producido la excepcion --> " + ex.getMessage(),
							ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		}// Fin Catch
		TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirDetalle", "Fin", null);
	}// Fin escribirDetalle


// Funcion que escribe en el fichero el total de los pagos a realizar
	public void escribirPie(Vector vCabecera) throws BbvaARQException {

		// Walks the same header vector as escribirCabecera, skipping the first element, and writes
		// one 1910 line for each header record.
		try {
			TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirPie", "Inicio", null);

			TLCLNeInfConsultaCabeceraOrdenTotal infPie = null;
			Enumeration enumPieFichero = vCabecera.elements();
			enumPieFichero.nextElement();

			while (enumPieFichero.hasMoreElements()) {
				infPie = (TLCLNeInfConsultaCabeceraOrdenTotal) enumPieFichero.nextElement();
				String escribirPie = "";

// Construyendo piefichero
				escribirPie += "1910";
				escribirPie += formatearCampos('A', getClaveOrdenante(), 13);

				DataField df = new DataField();
				// The total amount is split into integer and decimal parts in the same way as each
				// detail amount.
				df.setValue(infPie.sumImportes);

				NumericStringFormat nsf = new NumericStringFormat();
				nsf.setUseThousandsSeparator(false);
				nsf.setShowDecimals(true);
				nsf.setDecimalPlaces(2);

				char separador = nsf.getDecimalSeparator();
				String importe = nsf.formatField(df);

				escribirPie += formatearCampos('N',
								importe.substring(0, importe.indexOf(separador)).trim(),
								14);
				escribirPie += formatearCampos('D',
								importe.substring(importe.indexOf(separador) + 1).trim(),
								 2);

				escribirPie += formatearCampos('N',
								 new Integer(infPie.numeroOrdenes).toString().trim(),
								8);

				// The written line total includes the footer itself. For example, one header
				// record (3 lines) and two payments, one of them with a concept (3 + 4), leave
				// iNumLineas at 10, so 11 is written.
				escribirPie += formatearCampos('N', new Integer(getINumLineas() + 1).toString().trim(), 10);

				// With this filler the 1910 widths 4+13+14+2+8+10+149 add up to 200.
				escribirPie += formatearCampos('X', null, 149);

				try {
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirPie",
							"escribeLinea()", null);
					escribeLinea(escribirPie);
					TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirPie",
							"escribeLinea()", null);
				} catch (Exception ex) {
					TLCLTrace.trace(8, "TLCLMXTRAExportador", "escribirPie",
									"Se ha producido la excepcion --> " + ex.getMessage(),
									ex);
					throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
				}// Fin_Catch
			}// Fin_while
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLMXTRAExportador", "escribirPie",
							"Se ha producido la excepcion --> " + ex.getMessage(),
							ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		}// Fin_catch
		 TLCLTrace.trace(32, "TLCLMXTRAExportador", "escribirPie", "Fin", null);
	} //Fin escribirPie

	/**
	 * Returns tamFich after the file is closed. A BbvaNGException that already carries an error
	 * code is rethrown unchanged. One without a code gets GMO9900011 and this exporter as its
	 * origin. Every other exception is wrapped by tipificarExcepcion as GMO9900011.
	 */
	public long exportar(String codCliente, String nomFichero, String idOrden, String claseOrden, String usuario) throws BbvaNGException, BbvaARQException {

		Vector cabecera = null;
		TLCLSvConsultaCabeceraOrdenTotal svConsultaCabeceraOrdenTotal = new TLCLSvConsultaCabeceraOrdenTotal();
		Vector entradaCabecera = new Vector();
		Vector salidaCabecera = new Vector();
		Vector vSalida = new Vector();
		TLCLSvListaDetalles svListaDetalles = new TLCLSvListaDetalles();
		Vector vEntradaListaDetalles = new Vector();
		Vector vSalidaListaDetalles = new Vector();
		TLCLSvConsultaDetalle svConsultaDetalle = new TLCLSvConsultaDetalle();
		Vector vEntradaConsultaDetalle = new Vector();
		Vector vSalidaConsultaDetalle = new Vector();

		try {
			TLCLTrace.trace(32, "TLCLMXTRAExportador", "exportar", "Inicio", null);

// Establecer valores de las variables especificas.
			setCodCliente(codCliente.trim());
			setNomFichero(nomFichero);
// Identidad >> cliente
			entradaCabecera.addElement(codCliente);

// IdentidadOrdenante >> claseorden
			entradaCabecera.addElement(claseOrden);
// noOrdenante >> idorden
			entradaCabecera.addElement(idOrden);

// Tipo exportador
			entradaCabecera.addElement(new Integer("0"));

// Usuario
			entradaCabecera.addElement(usuario);

			// Each service gets this exporter's control object before it is executed.
			svConsultaCabeceraOrdenTotal.setControlServicio(getControlServicio());

			cabecera = svConsultaCabeceraOrdenTotal.execute(entradaCabecera);

			// The header result must hold exactly two elements, because the writers skip the first
			// one and treat the second as the single header record.
			if (cabecera == null || cabecera.size() != 2) {
				TLCLTrace.trace(32, "TLCLMXTRAExportador", "exportar",
						"Error - la cabecera es null o el tama\u00f1o es distinto a 2",
						null);
				throw new BbvaNGException("GGE9900009", "99", null, null);
			}


// Cargar datos para listaDetalles
			vEntradaListaDetalles.addElement(codCliente);
			vEntradaListaDetalles.addElement(claseOrden);
			vEntradaListaDetalles.addElement(idOrden);
			vEntradaListaDetalles.addElement(usuario);

			svListaDetalles.setControlServicio(getControlServicio());

// Ejecutar listaDetalles
			vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);

//			Recoger el infPresentacion de listaDetalles.
			TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
			// Only element 0 of the list result is used, and its vContenido must be non-empty. An
			// order with no details therefore aborts with GGE9900009 before the file is opened.
			salidaInfPres = (TLCLNeInfPresentacion) vSalidaListaDetalles.elementAt(0);

//			Comprobacion para ver si hay contenido.
			Vector contenido = new Vector();

			if (salidaInfPres == null || salidaInfPres.vContenido.size() == 0) {
				TLCLTrace.trace(32, "TLCLMXTRAExportador", "exportar",
						"Error - salidaInfPres es null o el tama\u00f1o es 0",
						null);
				throw new BbvaNGException("GGE9900009", "99", null, null);
			}

//			Cargar datos para consultaDetalles					 
			vEntradaConsultaDetalle.addElement(codCliente);
			vEntradaConsultaDetalle.addElement(claseOrden);
			// The presentation object from the list call is passed whole to consultaExportacion.
			// Its result is the three-vector input that escribirDetalle expects.
			vEntradaConsultaDetalle.addElement(salidaInfPres);
			vEntradaConsultaDetalle.addElement(usuario);

			svConsultaDetalle.setControlServicio(getControlServicio());

//			Ejecutar consultaDetalles, cargando para la siguiente llamada, el resultado de la anterior.			   
			vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);

//			Hay que hacer las comprobaciones del resultado devuelto por consultaDetalles.						

			if (vSalidaConsultaDetalle == null) {
				TLCLTrace.trace(32, "TLCLMXTRAExportador", "exportar",
						"Error - vSalidaConsultaDetalle es null",
						null);
				throw new BbvaNGException("GGE9900009", "99", null, null);
			}

			Trace.trace(64, getClass().getName() + " antes de abrir el fichero ");
			// All checks run before abrirFichero, so a rejected order never opens the file. Once
			// the file is open, the finally block closes it even if a writer throws. The write
			// order matters because the header sets the ordering key and the footer reads the line
			// count left by the header and detail steps.
			abrirFichero();
			try {
				escribirCabecera(cabecera);
				escribirDetalle(vSalidaConsultaDetalle);
				escribirPie(cabecera);
			} finally {
				Trace.trace(64, getClass().getName() + " antes de cerrar el fichero ");
				cerrarFichero();
			}
			TLCLTrace.trace(32, "TLCLMXTRAExportador", "exportar", "Fin", null);
		} catch (BbvaNGException exNGE) {
			if (exNGE.getCodeError() != null) {
				TLCLTrace.trace(8, "TLCLMXTRAExportador", "exportar",
					"Se ha producido la excepcion --> " + exNGE.getMessage(),
					exNGE);
				throw exNGE;
			} else {
				TLCLTrace.trace(8, getClass().getName(), "exportar",
						"Se ha producido una excepcion -> " + exNGE.getMessage(),
						exNGE);
				exNGE.setCodeError("GMO9900011");
				exNGE.setOrigen(this);
				throw exNGE;
			}//Fin else

		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLMXTRAExportador", "exportar",
					"Se ha producido la excepcion --> " + ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
		} // fin catch

		return tamFich;
	}// Fin	 exportar

	private String getClaveOrdenante() {
		return claveOrdenante;
	}

	private int getINumLineas() {
		return iNumLineas;
	}

	private void setClaveOrdenante(String newClaveOrdenante) {
		claveOrdenante = newClaveOrdenante;
	}

	private void setINumLineas(int newINumLineas) {
		iNumLineas = newINumLineas;
	}
}
