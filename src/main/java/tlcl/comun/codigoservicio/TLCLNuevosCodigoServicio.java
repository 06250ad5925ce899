/*
 * Maps a country code and an order or service identifier to a new service code string, and caches
 * each result in a static table that all callers share. getNewCodigoServicio first looks in that
 * table, using the trimmed country and identifier as keys. On a miss it opens a per-country
 * properties file in the directory named by the pathIncorpXML setting, scans it line by line for
 * the identifier, stores the value it finds and returns that value. Errors are logged rather than
 * thrown, so callers get the empty string whenever no code can be found. A lazily created single
 * instance gives access to the lookup, and the class also declares string constants grouped by
 * category and country.
 */
package tlcl.comun.codigoservicio;

import com.ibm.dse.base.Settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tlcl.utilidades.TLCLTrace;

/**
 * Has no instance fields, and the lookup reads and writes only the static table, so every instance
 * and every caller sees the same cached codes.
 */
public class TLCLNuevosCodigoServicio {

	/**
	 * Instància de la classe Singleton
	 */
	private static TLCLNuevosCodigoServicio INSTANCIA = null;
	/**
	 * Cache from trimmed country code to a Hashtable that maps a trimmed identifier to a trimmed
	 * new code. Only getNewCodigoServicio fills it, after a line is found in a file. Being final
	 * keeps the reference fixed, but its contents still change.
	 */
	public static final Hashtable CS_HCODIGOSERVICIO = new Hashtable();

	/**
	 * Each constant here is built with new String, so it is a separate object from the literal
	 * text; compare these values with equals, not with ==.
	 */
	public static final String MP_PRECONFIRMACION_DE_CHEQUES = new String(
			"PRECONFIRMACION_DE_CHEQUES");
	public static final String MP_MENSAJES_AUTORIZADOS = new String(
			"MENSAJES_AUTORIZADOS");
	public static final String MP_RECIBOS_DOMICILIADOS = new String(
			"RECIBOS_DOMICILIADOS");
	public static final String MP_FIRMA_DE_ARCHIVOS = new String(
			"FIRMA_DE_ARCHIVOS");
	public static final String MP_NOMINAS = new String("NOMINAS");
	public static final String MP_TRANSFERENCIAS_Y_CHEQUES_INTERNACIONALES = new String(
			"TRANSFERENCIAS_Y_CHEQUES_INTERNACIONALES");
	public static final String MP_MT_101 = new String("MT_-_101");
	public static final String MP_TRANSFERENCIAS = new String("TRANSFERENCIAS");
	public static final String MP_PAGO_A_PROVEEDORES = new String(
			"PAGO_A_PROVEEDORES");
	public static final String MP_SALDOS_Y_MOVIMIENTOS = new String(
			"SALDOS_Y_MOVIMIENTOS");
	public static final String MP_INFORMACION_DE_PRESTAMOS = new String(
			"INFORMACION_DE_PRESTAMOS");
	public static final String MP_RECAUDACIONES = new String("RECAUDACIONES");
	public static final String MP_SIMULACION_DE_LIQUIDACION = new String(
			"SIMULACION_DE_LIQUIDACIÓN");
	public static final String MP_DEVOLUCION_DE_ORDENES = new String(
			"DEVOLUCIÓN_DE_ÓRDENES");
	public static final String MP_MAPEADOR_EXPORTACION = new String(
			"MAPEADOR_EXPORTACIÓN");
	public static final String MP_ORDENES = new String("ÓRDENES");
	public static final String MP_ALTA_MASIVA_DE_CUENTAS_DE_NOMINAS = new String(
			"ALTA_MASIVA_DE_CUENTAS_DE_NÓMINAS");
	public static final String MP_SITUACION_DE_ARCHIVOS_ENVIADOS = new String(
			"SITUACIÓN_DE_ARCHIVOS_ENVIADOS");
	public static final String MP_SITUACION_DE_ARCHIVOS_NO_ENVIADOS = new String(
			"SITUACIÓN_DE_ARCHIVOS_NO_ENVIADOS");
	public static final String MP_DESCARGA_DE_ARCHIVOS = new String(
			"DESCARGA_DE_ARCHIVOS");
	public static final String MP_SALDOS_Y_MOVIMIENTOS_DEL_DIA = new String(
			"SALDOS_Y_MOVIMIENTOS_DEL_DÍA");
	public static final String MP_TRANSFERENCIAS_MISMO_BANCO_ONLINE = new String(
			"TRANSFERENCIAS_MISMO_BANCO_ONLINE");
	public static final String MP_SUSPENSION_DE_CHEQUES_ONLINE = new String(
			"SUSPENSIÓN_DE_CHEQUES_ONLINE");
	public static final String MP_TRANSFERENCIAS_INTERBANCARIAS_ONLINE = new String(
			"TRANSFERENCIAS_INTERBANCARIAS_ONLINE");
	public static final String MP_PROTECCION_DE_CHEQUES_ONLINE = new String(
			"PROTECCION_DE_CHEQUES_ONLINE");
	public static final String MP_OTROS_SERVICIOS = new String(
			"OTROS_SERVICIOS");
	public static final String MP_ORDENES_INTERNACIONALES = new String(
			"ORDENES_INTERNACIONALES");
	public static final String MP_MULTITRANSFERENCIAS_MISMO_BANCO_ONLINE = new String(
			"MULTITRANSFERENCIAS_MISMO_BANCO_ONLINE");
	public static final String MP_MULTITRANSFERENCIAS_INTERBANCARIAS_ONLINE = new String(
			"MULTITRANSFERENCIAS_INTERBANCARIAS_ONLINE");
	// LISTA DE VALORES DE NUEVOS CODIGO DE SERVICIO
	// CATEGORIA: PROCESOS
	public static final String PR_TRATAMIENTO_LINEAS_REPETITIVAS = new String(
			"PRC_-_TRATAMIENTO_LINEAS_REPETITIVAS");
	public static final String PR_PAGOS_A_HACIENDA = new String(
			"PRC_-_PAGOS_A_HACIENDA");
	public static final String PR_PAGOS_DE_ASUME = new String(
			"PRC_-_PAGOS_DE_ASUME");
	public static final String PR_PAGOS_FEDERALES = new String(
			"PRC_-_PAGOS_FEDERALES");
	public static final String PR_TRANSFERENCIAS_MISMO_DIA = new String(
			"PRC_-TRANSFERENCIAS_MISMO_DÍA");
	public static final String PR_ANTICIPO_DE_CHEQUES_LOCK_BOX = new String(
			"ANTICIPO_DE_CHEQUES_/_LOCK_BOX");
	public static final String PR_CHEQUE_IMAGE = new String("PRC_-_CHEQUE_IMAGE");

	// CATEGORIA: PERU
	public static final String PE_AFP = new String("PER_-_AFP");
	public static final String PE_COMPENSACION_POR_TIEMPO_DE_SERVICIO_CTS = new String(
			"PER_-_COMPENSACIÓN_POR_TIEMPO_DE_SERVICIO_(CTS)");
	public static final String PE_TRANSFERENCIAS_BANCO_CENTRAL_ONLINE = new String(
			"TRANSFERENCIAS_BANCO_CENTRAL_ONLINE");
	public static final String PE_MULTITRANSFERENCIAS_BANCO_CENTRAL = new String(
			"MULTITRANSFERENCIAS_BANCO_CENTRAL");
	public static final String PE_CARTERA_DE_LETRAS = new String(
			"PER_-_CARTERA_DE_LETRAS");
	public static final String PE_CERTIFICACIONES_AFP = new String(
			"CERTIFICACIONES_AFP");
	public static final String PE_CONFIRMACIÓN_DE_OPERACIONES = new String(
			"CONFIRMACIÓN_DE_OPERACIONES");
	public static final String PE_RECAUDACION_MASIVA = new String(
			"PER_-_RECAUDACIÓN_MASIVA");
	public static final String PE_CONFIRMING = new String("PER-_CONFIRMING");
	public static final String PE_EMISION_CHEQUES_GERENCIA = new String(
			"PER_?_EMISIÓN_CHEQUES_GERENCIA");

	// CATEGORIA: COLOMBIA
	public static final String CO_PENSIONADOS = new String("COL_-_PENSIONADOS");
	public static final String CO_CARTERAS_COLECTIVAS_RENTABILIDAD = new String(
			"COL_-_CARTERAS_COLECTIVAS_-_RENTABILIDAD");
	public static final String CO_RECAUDACIONES_DEL_DIA = new String(
			"RECAUDACIONES_DEL_DÍA");
	public static final String CO_INFORMACION_ONLINE_DE_ORDENES = new String(
			"INFORMACIÓN_ONLINE_DE_ORDENES");
	public static final String CO_REMESAS_DEL_DIA = new String(
			"COL_-_REMESAS_DEL_DÍA");
	public static final String CO_CARTERAS_COLECTIVAS_POSICION_DIARIA = new String(
			"COL_-_CARTERAS_COLECTIVAS_-_POSICIÓN_DIARIA");
	public static final String CO_CARTERAS_COLECTIVAS_MOVIMIENTOS_DEL_DIA = new String(
			"COL_-_CARTERAS_COLECTIVAS_-_MOVIMIENTOS_DEL_DÍA");
	public static final String CO_CARTERAS_COLECTIVAS_SUSCRIPCION = new String(
			"COL_-_CARTERAS_COLECTIVAS_-_SUSCRIPCIÓN");
	public static final String CO_PRENOTIFICACIONES_DE_PAGO = new String(
			"COL_-_PRENOTIFICACIÓNES_DE_PAGO");
	public static final String CO_PRENOTIFICACIONES_DE_COBRO = new String(
			"COL_-_PRENOTIFICACIONES_DE_COBRO");
	public static final String CO_CARTERAS_COLECTIVAS_REEMBOLSO = new String(
			"COL_-_CARTERAS_COLECTIVAS_-_REEMBOLSO");

	// CATEGORIA: ARGENTINA
	public static final String AR_NOMINA_CONFIDENCIAL = new String(
			"NÓMINA_CONFIDENCIAL");
	public static final String AR_CHEQUES = new String("ARG_-_CHEQUES");
	/**
	 * Holds the same text as CO_RECAUDACIONES_DEL_DIA, so equals cannot tell the two constants
	 * apart.
	 */
	public static final String AR_RECAUDACIONES_DEL_DIA = new String(
			"RECAUDACIONES_DEL_DÍA");
	public static final String AR_COMERCIO_EXTERIOR = new String(
			"ARG_-_COMERCIO_EXTERIOR");
	public static final String AR_RECIBOS_NOTIFICACIONES_Y_SUSCRIPCIONES = new String(
			"ARG_-_RECIBOS_NOTIFICACIONES_Y_SUSCRIPCIONES");
	public static final String AR_NOMINAS_BBVA_SUELDOS = new String(
			"ARG_-_NÓMINAS_BBVA_SUELDOS");
	public static final String AR_ARCHIVOS_FORMATO_LIBRE = new String(
			"ARG_-_ARCHIVOS_FORMATO_LIBRE");

	// CATEGORIA: MEXICO

	public static final String MX_PAGO_A_PROVEEDORES_DIE = new String(
			"MEX_-_PAGO_A_PROVEEDORES_DIE");
	public static final String MX_APORTACIONES_SUA = new String(
			"MEX_-_APORTACIONES_SUA");
	public static final String MX_TRANSFERENCIAS_SPEUA = new String(
			"MEX_-_TRANSFERENCIAS_SPEUA");
	public static final String MX_COTIZACION_DE_DIVISAS_EN_TIEMPO_REAL = new String(
			"MEX_-_COTIZACIÓN_DE_DIVISAS_EN_TIEMPO_REAL");
	public static final String MX_PAGO_DE_IMPUESTOS_ONLINE = new String(
			"PAGO_DE_IMPUESTOS_ONLINE");
	public static final String MX_CONSULTA_DE_PAGO_DE_IMPUESTOS_ONLINE = new String(
			"CONSULTA_DE_PAGO_DE_IMPUESTOS_ONLINE");
	public static final String MX_TRANSFERENCIAS_SPEUA_ONLINE = new String(
			"MEX_-_TRANSFERENCIAS_SPEUA_ONLINE");
	public static final String MX_ESTADO_DE_CUENTA_CIE_DIARIO = new String(
			"MEX_-_ESTADO_DE_CUENTA_CIE_DIARIO");
	public static final String MX_PAGO_CIE_ONLINE = new String(
			"MEX_-_PAGO_CIE_ONLINE");
	public static final String MX_CONSULTAS_COBRANZA_CIE_ONLINE = new String(
			"MEX_-_CONSULTAS_COBRANZA_CIE_ONLINE");
	public static final String MX_CUENTAS_BENEFICIARIAS_PREDEFIN = new String(
			"CUENTAS_BENEFICIARIAS_PREDEFIN");
	public static final String MX_COMPRA_VENTA_INVERSIONES_VPF = new String(
			"MEX_-_COMPRA_/_VENTA_INVERSIONES_VPF");
	public static final String MX_COMPRA_VENTA_SOCIEDADES_INVERSION = new String(
			"MEX_-_COMPRA_/_VENTA_SOCIEDADES_INVERSIÓN");
	public static final String MX_TRANSFERENCIAS_SPEI_ONLINE = new String(
			"MEX_-_TRANSFERENCIAS_SPEI_ONLINE");
	public static final String MX_CONSULTA_TRANSFERENCIAS_SPEI_ONLINE = new String(
			"MEX_-_CONSULTA_TRANSFERENCIAS_SPEI_ONLINE");
	public static final String MX_MULTITRANSFERENCIAS_SPEI_ONLINE = new String(
			"MEX_-_MULTITRANSFERENCIAS_SPEI_ONLINE");
	public static final String MX_MULTIPAGOS_CIE_ONLINE = new String(
			"MEX_?_MULTIPAGOS_CIE_ONLINE");
	public static final String MX_CONSULTAS = new String("CONSULTAS");

	// CATEGORIA: VENEZUELA
	public static final String VE_CONFIRMING = new String("CONFIRMING.");
	public static final String VE_FACTORING = new String("FACTORING.");
	public static final String VE_FIDEICOMISOS = new String(
			"VEN_-_FIDEICOMISOS");
	public static final String VE_CONSULTA_DE_FIDEICOMISOS = new String(
			"VEN_-_CONSULTA_DE_FIDEICOMISOS");
	public static final String VE_REN_DE_INVERSIONES = new String(
			"REN._DE_INVERSIONES");
	public static final String VE_GESTION_DE_PUNTOS_DE_VENTA = new String(
			"VEN_-_GESTIÓN_DE_PUNTOS_DE_VENTA");
	public static final String VE_DEPOSITO_ELECTRONICO_MASIVO = new String(
			"VEN_-_DEPÓSITO_ELECTRÓNICO_MASIVO");
	public static final String VE_AFILIACIONES = new String("VEN_-_AFILIACIONES");

	// CATEGORIA: CHILE
	public static final String CH_ALTA_MASIVA_DE_OPERACIONES_DE_CARTERA = new String(
			"CHI_-_ALTA_MASIVA_DE_OPERACIONES_DE_CARTERA");
	public static final String CH_PAGO_DE_COTIZACIONES_PREVISIONALES = new String(
			"CHI_-_PAGO_DE_COTIZACIONES_PREVISIONALES");
	public static final String CH_ALTA_MASIVA_DE_CUENTAS_DE_RECIBOS = new String(
			"ALTA_MASIVA_DE_CUENTAS_DE_RECIBOS");
	public static final String CH_UNIVERSO_DE_DOMICILIACIONES = new String(
			"CHI_-_UNIVERSO_DE_DOMICILIACIONES");
	public static final String CH_CONEXION_A_PREVIRED = new String(
			"CHI_-_CONEXION_A_PREVIRED");
	public static final String CH_ORDENES_DE_PAGO_INTERNO_OPI = new String(
			"CHI_-_ÓRDENES_DE_PAGO_INTERNO_(OPI)");
	public static final String CH_MULTIORDENES_DE_PAGO_INTERNO_OPI = new String(
			"CHI_-_MULTIÓRDENES_DE_PAGO_INTERNO_(OPI)");

	/**
	 * Constructor de la classe.
	 */
	private TLCLNuevosCodigoServicio() {

	}

	/**
	 * Mètode per obtenir la instància de la classe
	 * 
	 * @return instància
	 */
	public static TLCLNuevosCodigoServicio getInstancia() {

		// The instance is created on the first call, and the same object is returned on every
		// later call; because the constructor is private, this is the only way to obtain one.
		if (INSTANCIA == null) {
			crearInstancia();
		}
		return INSTANCIA;
	}

	/**
	 * Creació de la instància
	 */
	private static void crearInstancia() {
		// Repeats the null test so that a call arriving after the instance already exists keeps
		// the existing object.
		if (INSTANCIA == null) {
			INSTANCIA = new TLCLNuevosCodigoServicio();
		}

	}

	/**
	 * Devuelve el nuevo Codigo de Servicio "NewCodigoServicio" asociado al con
	 * el Codigo de Servicio pasado como parametro.
	 * 
	 * @param pais
	 *            : Codigo del Pais
	 * @param idOrden
	 *            : Codigo de Servicio
	 */
	public String getNewCodigoServicio(String pais, String idOrden) {
		/**
		 * Variables
		 */
		String NewCode = new String("");
		// Loop flag that is cleared only at end of file; a match leaves the loop through break
		// instead.
		boolean sigoLeyendo = true;

		Pattern patron = null;
		Matcher matcher = null;
		String strPath = "";

		// Everything runs inside this try, including reading the setting and opening the file, so
		// any failure ends in a log entry and the empty-string return. The file is
		// <pathIncorpXML>/CS_<pais>.properties, and pais is not trimmed there. For example, pais
		// "PE" with a setting of /conf gives /conf/CS_PE.properties where the separator is '/'.
		try {
			/********************************************/
			/** Verificar si lo tengo en la HashTable ***/
			/********************************************/
			if (null != CS_HCODIGOSERVICIO && CS_HCODIGOSERVICIO.size() > 0) {
				// Keys were stored trimmed, so the arguments are trimmed before the lookup. When
				// the cache is not empty, a null pais or idOrden throws NullPointerException here;
				// the catch logs it and the method returns the empty string.
				if (CS_HCODIGOSERVICIO.containsKey(pais.trim())) {
					Hashtable hDatos = (Hashtable) CS_HCODIGOSERVICIO.get(pais
							.trim());
					// A country that is cached without this identifier falls through to the file
					// read rather than returning empty.
					if (hDatos.containsKey(idOrden.trim())) {
						NewCode = ((String) hDatos.get(idOrden.trim()));
						// A cache hit returns the stored value as is, since it was trimmed when it
						// was put.
						return NewCode;
					}
				}
			}

			/********************************************/
			/** Leerlo del fichero, y grabarlo si esta **/
			/********************************************/
			// obtenemos lo contenido en el settings para poder trabajar
			StringBuffer varSb = new StringBuffer();

			// buscamos el fuchero de configuracion
			strPath = Settings.getSettings().getElementAt("pathIncorpXML")
					.getValue().toString();
			// armado el file con el nombre del fichero
			File fileSalida = new File(varSb
					.append(strPath).append(File.separator).append("CS_").append(pais).append(".properties").toString());

			// definamos el objeto sobre el que trabajaremos con random
			RandomAccessFile rafArchivo = new RandomAccessFile(fileSalida, "r");
			// mientras NO haya fin de archivo o NO se encuentre lo que estoy
			// buscando
			while (sigoLeyendo) {
				// leer una linea y guardarla en la variable
				String registroActual = rafArchivo.readLine();
				// RandomAccessFile.readLine returns null at end of file. It turns each byte into
				// one char, so accented letters in a file with a multi-byte encoding come out as
				// several chars.
				if (null == registroActual) {
					// fin de archivo sin encontrar el codigo
					sigoLeyendo = false;
					// continue re-tests the loop condition, which is now false, so the loop ends
					// without trying to match a null line.
					continue;
				}
				// idOrden is placed into the regular expression as written, not quoted, so it
				// matches as a whole word at the start of the line, before the '='. For
				// example, idOrden "12" matches "12=PRC_-_X" but not "A=12" or "123=B". Any
				// regex characters inside idOrden act as regex syntax.
				patron = Pattern.compile(new StringBuffer("^\\s*\\b").append(idOrden)
						.append("\\b\\s*").toString());
				// The pattern is rebuilt from the same idOrden for every line. If idOrden holds
				// text that is not a valid regex, compiling throws PatternSyntaxException, which
				// reaches the general branch of the catch.
				matcher = patron.matcher(registroActual);
				if (matcher.find()) {
					// The value is everything after the first '='. For the line "12 = PRC_-_X ",
					// iPos is 3, the substring is " PRC_-_X ", and trimming gives "PRC_-_X". A
					// matching line with no '=' gives iPos -1, so substring(0) returns the whole
					// line.
					int iPos = registroActual.indexOf("=");
					// devuelvo el valor de la propiedad
					NewCode = registroActual
							.substring(iPos + 1, registroActual.length());
					// Closes the file before leaving the loop. The close after the loop then runs
					// again on this path, and closing an already closed RandomAccessFile has no
					// effect.
					rafArchivo.close();

					/******************************************************/
					/** Guardar el nuevo elemento obtenido del fichero ***/
					/******************************************************/
					Hashtable hTemp = new Hashtable();
					// Key and value are stored trimmed so that later lookups, which trim their
					// arguments, find this entry. The new inner table, holding this one entry, is
					// then put under the trimmed country.
					hTemp.put(idOrden.trim(), NewCode.trim());
					CS_HCODIGOSERVICIO.put(pais.trim(), hTemp);
					// break leaves the loop with sigoLeyendo still true and NewCode holding the
					// trimmed-on-return value.
					break;
				}
			}
			// Closes the file on the end-of-file path, where no line matched.
			rafArchivo.close();
		} catch (Exception e) {
			// si se produce un error
			if (e instanceof FileNotFoundException) {
				// si el fichero NO se encontro
				TLCLTrace.trace(8, "TLCLNuevosCodigoServicio",
						"getNewCodigoServicio",
						"No se encuentra el fichero de propiedades "
								+ "especificado - " + e.getMessage(), e);
			} else if (e instanceof IOException) {
				// si NO tuvo acceso de lectura al fichero
				TLCLTrace.trace(8, "TLCLNuevosCodigoServicio",
						"getNewCodigoServicio",
						"Error al cargar las propiedades " + "del fichero - "
								+ e.getMessage(), e);
			} else {
				// Handles failures that are not IOExceptions, such as a NullPointerException from
				// a null argument or a PatternSyntaxException from idOrden. Above it, the
				// FileNotFoundException test has to come before the IOException test:
				// FileNotFoundException is a subclass of IOException and would otherwise be logged
				// under the general read-error message.
				TLCLTrace.trace(8, "TLCLNuevosCodigoServicio",
						"getNewCodigoServicio", e.getMessage(), e);
			}
		}

		// Returns the trimmed value read from the file. It returns the empty string when the
		// identifier is not in the file, the file cannot be opened or read, or any exception was
		// caught.
		return NewCode.trim();

	}

}
