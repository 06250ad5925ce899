package tlcl.multipais.web.comdfd;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Hashtable;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.mx.validadores.TLCLValidadorFormateadorCCCBancomer;
import tlcl.mx.validadores.TLCLValidadorFormateadorCLABEMx;
import tlcl.mx.validadores.TLCLValidadorFormateadorCuentaChequesMx;
import tlcl.mx.validadores.TLCLValidadorFormateadorTDDMx;
import tlcl.servicios.online.TLCLSvOnLineTTLCLOBS;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

/**
 * Validates destination accounts for orders by account format, order class and bank, and for CLABE
 * accounts also looks up the branch in the Global database.
 */
public class TLCLONComprobarCuentasDFD {

	private String MEXICO = "mx";

	/**
	 * Account format codes, expected at position 0 of the data vector and used as keys of
	 * CondicionesXOrdenes.
	 */
	private String FORMATO_CUENTACHEQUE = "01";
	private String FORMATO_TDD = "03";
	private String FORMATO_CLABE = "40";
	private String FORMATO_CUENTABBVA = "99";
	private String FORMATO_TPAGO = "98";
	
	private TLCLControlServicio controlServicioGlobal;
	// Recurso de conexi&oacute;n a la base de datos Global
	// para el uso global de las aplicaciones
	protected final static String RECURSO_GLOBAL = "GlobalComun";
	
	// Pesos para el c&aacute;lculo del d&iacute;gito de control de las cuentas de cheques.
	private static final int[] PESOS_BANAMEX = { 5, 4, 3, 2, 7, 6, 5, 4, 3, 2 };
	/**
	 * Index 0 keeps Java's default 0, so the first digit of the account does not count in the sum.
	 */
	private static final int[] PESOS_CITYBANK1;
	private static final int[] PESOS_CITYBANK2 = { 11, 10, 9, 8, 7, 6, 5, 4, 3, 2 };
	/**
	 * Indexes 0 to 3 keep the default 0, so only digits 5 to 10 are weighted.
	 */
	private static final int[] PESOS_CITYBANK3;
	/**
	 * Static table shared by every instance: account format, then order class, then a bank rule
	 * code.
	 */
	private static final Hashtable CondicionesXOrdenes = new Hashtable();
	
	static {
		PESOS_CITYBANK1 = new int[10];
		PESOS_CITYBANK1[1] = 4;
		PESOS_CITYBANK1[2] = 3;
		PESOS_CITYBANK1[3] = 2;
		PESOS_CITYBANK1[4] = 7;
		PESOS_CITYBANK1[5] = 6;
		PESOS_CITYBANK1[6] = 5;
		PESOS_CITYBANK1[7] = 4;
		PESOS_CITYBANK1[8] = 3;
		PESOS_CITYBANK1[9] = 2;

		PESOS_CITYBANK3 = new int[10];
		PESOS_CITYBANK3[4] = 7;
		PESOS_CITYBANK3[5] = 6;
		PESOS_CITYBANK3[6] = 5;
		PESOS_CITYBANK3[7] = 4;
		PESOS_CITYBANK3[8] = 3;
		PESOS_CITYBANK3[9] = 2;
	}

	public TLCLONComprobarCuentasDFD() {
		super();
	}
	
	/**
	* @param cuenta Cuenta. Número de Cuenta que se desea validar.
	* @return Es una validación interna para comprobar que en los datos necesarios para comprobar 
	* la cuenta objeto, no exista ninguno en blanco.
	*/
	public boolean campoVacio(String cuenta) {
		boolean devuelve = false;
		// An account made only of blanks is not empty here; callers trim before calling.
		if (cuenta == null || cuenta.equals("")) {
			devuelve = true;
		}
		return devuelve;
	}
	
	/**
	 * Rule codes: "No" needs a different bank from our own, "!" needs our own bank, "Si" allows
	 * any bank. "X" and any missing order class reject. The static table is refilled on every call
	 * with the same values.
	 */
	private void cargaCondiciones() {
		Hashtable tiposCuentaCLABE = new Hashtable();
		tiposCuentaCLABE.put("TRA", "No");
		tiposCuentaCLABE.put("SPE", "No");
		tiposCuentaCLABE.put("NOM", "Si");
		tiposCuentaCLABE.put("DIE", "No");
		tiposCuentaCLABE.put("REC", "Si");
		CondicionesXOrdenes.put(FORMATO_CLABE, tiposCuentaCLABE);

		Hashtable tiposCuentaTDD = new Hashtable();
		tiposCuentaTDD.put("TRA", "No");
		tiposCuentaTDD.put("SPE", "X");
		tiposCuentaTDD.put("NOM", "No");
		tiposCuentaTDD.put("DIE", "No");
		tiposCuentaTDD.put("REC", "Si");
		CondicionesXOrdenes.put(FORMATO_TDD, tiposCuentaTDD);

		Hashtable tiposCuentaCHINTER = new Hashtable();
		tiposCuentaCHINTER.put("TRA", "No");
		tiposCuentaCHINTER.put("SPE", "No");
		tiposCuentaCHINTER.put("NOM", "No");
		tiposCuentaCHINTER.put("DIE", "No");
		tiposCuentaCHINTER.put("REC", "X");
		CondicionesXOrdenes.put(FORMATO_CUENTACHEQUE, tiposCuentaCHINTER);

		Hashtable tiposCuentaCHBBVA = new Hashtable();
		tiposCuentaCHBBVA.put("TRA", "!");
		tiposCuentaCHBBVA.put("SPE", "X");
		tiposCuentaCHBBVA.put("NOM", "!");
		tiposCuentaCHBBVA.put("DIE", "!");
		tiposCuentaCHBBVA.put("REC", "X");
		CondicionesXOrdenes.put(FORMATO_CUENTABBVA, tiposCuentaCHBBVA);

		Hashtable tiposCuentaTPAGO = new Hashtable();
		tiposCuentaTPAGO.put("TRA", "No");
		tiposCuentaTPAGO.put("SPE", "No");
		tiposCuentaTPAGO.put("NOM", "!");
		tiposCuentaTPAGO.put("DIE", "No");
		tiposCuentaTPAGO.put("REC", "No");
		CondicionesXOrdenes.put(FORMATO_TPAGO, tiposCuentaTPAGO);
	}
	
	/**
	 * Método que elimina la conexión con la base de datos Global.
	 * @throws BbvaARQException Propagada al llamador.
	 */
	protected void cerrarControlServicioGlobal() throws BbvaARQException {
				
		this.controlServicioGlobal.eliminarConexionBD();
		this.controlServicioGlobal = null;
			
	}
	
	/**
	 * Needs at least 11 digits: ten weighted digits and the control digit at position 11. Returns
	 * 0 if the control digit matches and -1 otherwise; a remainder of 1 always fails. Example with
	 * Banamex weights on "00000000019": the sum is 1*2 = 2, 11 - 2 = 9, which matches the last
	 * digit, so it returns 0.
	 */
	private int checkDigit(String cuenta, int[] PESOS) {
		boolean resultado = false;

		int digito01 = Integer.parseInt(cuenta.substring(0, 1)) * PESOS[0]; //Digitos
		int digito02 = Integer.parseInt(cuenta.substring(1, 2)) * PESOS[1];
		int digito03 = Integer.parseInt(cuenta.substring(2, 3)) * PESOS[2];
		int digito04 = Integer.parseInt(cuenta.substring(3, 4)) * PESOS[3];
		int digito05 = Integer.parseInt(cuenta.substring(4, 5)) * PESOS[4];
		int digito06 = Integer.parseInt(cuenta.substring(5, 6)) * PESOS[5];
		int digito07 = Integer.parseInt(cuenta.substring(6, 7)) * PESOS[6];
		int digito08 = Integer.parseInt(cuenta.substring(7, 8)) * PESOS[7];
		int digito09 = Integer.parseInt(cuenta.substring(8, 9)) * PESOS[8];
		int digito10 = Integer.parseInt(cuenta.substring(9, 10)) * PESOS[9];

		int digitoControl = Integer.parseInt(cuenta.substring(10, 11));

		int sumatoria = digito01 + digito02 + digito03 + digito04 + digito05 + digito06 + digito07 + digito08 + digito09 + digito10;
		int resto = sumatoria % 11;
		int digitoControlCalculado=0;

		// No single control digit can stand for 11 - 1 = 10, so a remainder of 1 is rejected
		// outright.
		if (resto == 1) {
			resultado = false;
		}
		else {
			if (resto == 0) {
				digitoControlCalculado = resto;
			}
			else {
				digitoControlCalculado = 11 - resto;
			}
			if (digitoControl == digitoControlCalculado) {
				resultado = true;
			}
		}
		int resultadoEntero = 0;
		if (resultado == false) resultadoEntero = -1;
		return resultadoEntero;
	}
	
	/**
	* @param pais Pais. Pais de la cuenta que se quiere validar.
	* @param tipoOrden Tipo de Orden. Tipo de la orden que se quiere validar.
	* @param datosCuenta Vector. Contiene otra serie de datos necesarios, para la validación de la cuenta objeto.
	* @return Realiza la validación de la cuenta objeto y devuelve el resultado. 
	*/
	public boolean compruebaCuentas(String pais, String tipoOrden, Vector datosCuenta) throws Exception {
		// The vector needs at least two elements here, and the Mexico path needs more; see
		// mxComprobarDefecto.
		String ctaBancoOrd;
		boolean devuelve = false;
		//Tomamos los componentes necesarios del vector.
		((String)datosCuenta.elementAt(0)).trim();
		ctaBancoOrd = ((String)datosCuenta.elementAt(1)).trim();
	
		// TINC orders are accepted without checking the account, and TINT and MT1 only need a
		// non-empty account. For other order types, any country except mx returns false.
		if (tipoOrden.equals("TINC")) {
			devuelve = true;
		}
		else if (tipoOrden.equals("TINT") || tipoOrden.equals("MT1")) {
			devuelve = !campoVacio(ctaBancoOrd);
		}
		else {
			if (pais.equalsIgnoreCase(MEXICO)) {
				if (campoVacio(ctaBancoOrd)) {
					devuelve = false;
				}
				else {
					devuelve = mxComprobarDefecto(datosCuenta);
				}
			}
		}
		return devuelve;
	}

	/**
	 * Método que crea un ControlServicio con una conexi&oacute;n al recurso indicado.
	 * @param recurso recurso de conexi&oacute;n a la base de datos.
	 * @param autoCommit modo de confirmaci&oacute;n autom&aacute;tica de la conexi&oacute;n.
	 * @return ControlServicio con la conexi&oacute;n creada.
	 * @throws BbvaARQException Propagada al llamador
	 */
	private TLCLControlServicio createControlServicio( String recurso, 
													  boolean autoCommit) 
	throws BbvaARQException {
		
		TLCLControlServicio cs = new TLCLControlServicio();
		cs.crearConexionBD(recurso, autoCommit);
		return cs;
	}		
			
	/**
	 * Método que devuelve el ControlServicio para operar con la base de datos Global.
	 * El objeto <code>ControlServicio</code> s&oacute;lo se instancia y crea una
	 * conexi&oacute;n cuando se va a utilizar.
	 * @param autoCommit modo de confirmaci&oacute;n autom&aacute;tica de la conexi&oacute;n.
	 * @return ControlServicio instancia/conexi&oacute;n a la BD Global.
	 * @throws BbvaARQException Propagada al llamador
	 */
	protected TLCLControlServicio getControlServicioGlobal(boolean autoCommit)
	throws BbvaARQException {
		
		// The connection is opened lazily and reused until cerrarControlServicioGlobal sets the
		// field back to null. The autoCommit value only takes effect on the call that creates it.
		if (this.controlServicioGlobal == null) {
			this.controlServicioGlobal = createControlServicio(RECURSO_GLOBAL, autoCommit);
		}
		return controlServicioGlobal;
			
	}

	/**
	* @param args
	*/
	//Métodos de prueba para el desarrollo.
	public static void main(String[] args) throws Exception {
		TLCLONComprobarCuentasDFD tLCLONComprobarCuentasDFD = new TLCLONComprobarCuentasDFD();
		Vector datosCuenta = new Vector();

		String tipoCuenta = "03";
		String cuenta = "1234567890123456";

		datosCuenta.addElement(tipoCuenta);
		datosCuenta.addElement(cuenta);
		datosCuenta.addElement("072");
		datosCuenta.addElement("012");
		datosCuenta.addElement("94");
		datosCuenta.addElement("");
		datosCuenta.addElement("TRA");
		datosCuenta.addElement("");
		if (tLCLONComprobarCuentasDFD.mxComprobarDefecto(datosCuenta)) {
			System.out.println("cuenta válida");
		}
		else {
			System.out.println("cuenta errónea");
		}
	}

	/**
	 * Banks are compared exactly as they arrive, without zero padding. An unknown account format
	 * or order class returns false.
	 */
	private boolean mxComprobarBanco(String tipoCuenta, String claseOrden, String banco, String bancoPropio) {
		boolean resultado = false;
		Hashtable condicionesXTipCuenta = (Hashtable) CondicionesXOrdenes.get(tipoCuenta);
		if (condicionesXTipCuenta != null) {
			String condicion = (String) condicionesXTipCuenta.get(claseOrden);
			if (condicion != null) {
				if (condicion.equals("No")) {
					if (!banco.equals(bancoPropio)) {
						resultado =  true;
					}
				}
				else if (condicion.equals("!")) {
					if (banco.equals(bancoPropio)) {
						resultado =  true;
					}
				}
				else if (condicion.equals("Si")) {
					resultado =  true;
				}
				else if (condicion.equals("No")) {
					resultado =  false;
				}
			}
		}
		return resultado;
	}

	/**
	* @param datosCuenta Es un vector de datos auxiliar con una parte de la información
	* necesaria para la validación de la cuenta objeto.
	* @return Es la validación de la cuenta objeto, ya que cada pais debe tener la suya propia.
	* Atendiendo a: el tipo de la cuenta; tipo de la orden; banco beneficario; banco ordenante.
	* Devuelve el resultado de esta validación.  
	*/
	public boolean mxComprobarDefecto(Vector datosCuenta) throws Exception {
		//Tomamos los componentes necesarios del vector.
		String tipoCuenta = ((String)datosCuenta.elementAt(0)).trim();
		// Vector layout: 0 account format, 1 account, 2 bank, 3 own bank, 4 own bank in Global, 5
		// client code, 6 order class, 7 user. Indexes 0 to 3 and 6 are always read; 4, 5 and 7 are
		// read only for CLABE.
		String cuenta     = ((String)datosCuenta.elementAt(1)).trim();
		String banco      = ((String)datosCuenta.elementAt(2)).trim();
		String bancoPropio= ((String)datosCuenta.elementAt(3)).trim();
		String banco3Pos = TLCLGnCadenas.rellenarIzq(3, banco, '0');
		TLCLGnCadenas.rellenarIzq(3, bancoPropio, '0');
		String tipoOrdenAux = ((String)datosCuenta.elementAt(6)).trim();
		String bancoBancomer = bancoPropio; //Banco Propio por defecto.
		boolean devuelve = false;
		
		// The table must be loaded before mxComprobarBanco reads it.
		cargaCondiciones();
		if (mxComprobarBanco(tipoCuenta, tipoOrdenAux, banco, bancoPropio)) {
			devuelve = true;
		}
		
		//No deben ser todos '0'
		if (devuelve) {
			String digitosmenoscero = "123456789";
			devuelve = false;
			// Rejects accounts made only of zeros, or of no digits at all, such as an empty
			// account. This also guarantees a nonzero character, so the zero-stripping loop for
			// payment cards always ends.
			for (int i = 0; i< cuenta.length(); i++) {
				if(digitosmenoscero.indexOf((cuenta.charAt(i)))>=0) {
					devuelve = true;
				}
			}
		}
		
		if (devuelve) {
			devuelve = false;
			//Distintas alternativas según el tipo de cuenta bancaria.
			//Particularidades según el tipo de orden.
			if (tipoCuenta.equals(FORMATO_CUENTACHEQUE)) {
				if (cuenta.length() == 11) {
					TLCLValidadorFormateadorCuentaChequesMx validador = new TLCLValidadorFormateadorCuentaChequesMx();
					devuelve = validador.validar(cuenta);
					if (devuelve) {
						// Para los bancos 2 y 7 se comprueba además el dígito de control de la cuenta de cheques.
						devuelve = false;
						// The bank must parse as an integer, or a NumberFormatException reaches
						// the caller.
						int nBanco = Integer.parseInt(banco);
						if (nBanco != 2 && nBanco != 7) {
							devuelve = true;
						}
						else {
							int resultadoBanamex = validarBanamex(cuenta);
							int resultadoCitybank1 = validarCitybank1(cuenta);
							int resultadoCitybank2 = validarCitybank2(cuenta);
							int resultadoCitybank3 = validarCitybank3(cuenta);
							// For banks 2 and 7, the account is accepted if any one of the four
							// weight schemes matches.
							if (resultadoBanamex==0 || resultadoCitybank1==0 || resultadoCitybank2==0 || resultadoCitybank3==0) {
								devuelve = true;
							}
						}
					}
				}
			}
			else if (tipoCuenta.equals(FORMATO_TDD)) {
				if (cuenta.length() == 16) {
					TLCLValidadorFormateadorTDDMx validador = new TLCLValidadorFormateadorTDDMx();
					devuelve = validador.validar(cuenta);
				}
			}
			else if (tipoCuenta.equals(FORMATO_CLABE)) {
				// The first three digits of the CLABE must equal the bank code padded to three
				// digits, for example bank "12" matches prefix "012".
				if (cuenta.length() == 18 && banco3Pos.equals(cuenta.substring(0,3))) {
					TLCLValidadorFormateadorCLABEMx validador = new TLCLValidadorFormateadorCLABEMx();
					devuelve = validador.validar(cuenta);
				}
				//Se debe validar adicionalmente la plaza en el caso de las CLABEs.
				if (devuelve) {
					devuelve = false;
					String bancoPropioGlobal = (String)datosCuenta.elementAt(4);
					bancoPropioGlobal = bancoPropioGlobal.trim();
					String codCliente= (String)datosCuenta.elementAt(5);
					codCliente = codCliente.trim();
					String tipoOrden= (String)datosCuenta.elementAt(6);
					tipoOrden = tipoOrden.trim();
					String usuario= (String)datosCuenta.elementAt(7);
					usuario = usuario.trim();
					//Pedir detalle de la plaza
				
					TLCLSvOnLineTTLCLOBS svPlaza = new TLCLSvOnLineTTLCLOBS();
					Vector entrada = new Vector();
					try {
						entrada.addElement(codCliente);
						entrada.addElement(tipoOrden);
						Vector contenido = new Vector();
						contenido.addElement(bancoPropioGlobal);
						contenido.addElement("AB");
						// Digits 4 to 6 of the CLABE are sent as the branch code, for example
						// "014" from "012014…".
						contenido.addElement(cuenta.substring(3,6));
						entrada.addElement(contenido);
						entrada.addElement(usuario);
						// Autocommit is on for this read-only lookup. A null detail means the
						// branch does not exist, so the account is rejected.
						svPlaza.setControlServicio(getControlServicioGlobal(true));
						if (svPlaza.detalle(entrada) == null) {
							devuelve = false;
						}
						else {
							devuelve = true;
						}
	
					}
					catch (BbvaNGException exNGE) {
						try {
							rollbackGlobal();
						} catch (Exception e) {
							TLCLTrace.trace(8, getClass()
									.getName(), "execute()", "Al hacer rollback", exNGE);
						}
						
						TLCLTrace.trace(8, getClass()
								.getName(), "execute()",
								"No se ha obtenido si existe o no la plaza.",
								exNGE);
						
						//Creamos el código genérico.
						exNGE.setCodeError("GGE9900001");
						exNGE.setOrigen(this);
						
						throw exNGE;
	
					} catch (Exception ex) {
						try {
							rollbackGlobal();
						} catch (Exception e) {
							TLCLTrace.trace(8, getClass()
									.getName(), "execute()", "Al hacer rollback", e);
						}
						TLCLTrace.trace(8, getClass()
								.getName(), "execute()",
								"No se ha obtenido si existe o no la plaza.", ex);
						throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
					} finally {
						try {
							// The connection is closed on every path, so the next CLABE check
							// opens a new one through getControlServicioGlobal.
							cerrarControlServicioGlobal();
						} catch (Exception ex) {							
							TLCLTrace.trace(8, getClass()
									.getName(), "execute()",
									"Al cerrar la conexión con base de datos.", ex);
							
							throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
						}
					}
				}
			}
			else if (tipoCuenta.equals(FORMATO_CUENTABBVA)) {
				TLCLGnCadenas.rellenarIzq(4, banco, '0');
				TLCLGnCadenas.rellenarIzq(4, bancoPropio, '0');
				String bancoBBVA = "012";
				if (cuenta.length() == 10) {
					// A ten-digit account is left-padded with zeros to 20 characters before the
					// CCC validator checks it; any other length is rejected.
					cuenta = TLCLGnCadenas.rellenarIzq(20, cuenta, '0');
					TLCLValidadorFormateadorCCCBancomer validador = new TLCLValidadorFormateadorCCCBancomer();
					devuelve = validador.validar(cuenta);
				}
			}
			else if (tipoCuenta.equals(FORMATO_TPAGO)) {
				// Leading zeros are stripped, then the card must have 16 digits and start with
				// 4413.
				while (cuenta.charAt(0) == '0') {
					cuenta = cuenta.substring(1, cuenta.length());
				}
				if (cuenta.length() == 16 && cuenta.substring(0, 4).equals("4413")) {
					devuelve = true;
				}
			}
		}		
		return devuelve;
	}

	/**
	 * Método que hace un rollback.
	 * @throws BbvaARQException Propagada al llamador
	 */
	protected void rollbackGlobal() throws BbvaARQException {
	
		// Does nothing if no connection has been opened.
		if (this.controlServicioGlobal != null)
			this.controlServicioGlobal.rollbackBD();
	
	}
	
	/**
	 * Returns 0 if the control digit matches and -1 otherwise; the account needs at least 11
	 * digits.
	 */
	public int validarBanamex(String cuenta) {
		return checkDigit(cuenta, PESOS_BANAMEX);
	}	 
	
	public int validarCitybank1(String cuenta) {
		return checkDigit(cuenta, PESOS_CITYBANK1);
	}	 

	public int validarCitybank2(String cuenta) {
		return checkDigit(cuenta, PESOS_CITYBANK2);
	}	 

	public int validarCitybank3(String cuenta) {
		return checkDigit(cuenta, PESOS_CITYBANK3);
	}	 

}
