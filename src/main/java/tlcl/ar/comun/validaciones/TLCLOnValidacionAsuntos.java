package tlcl.ar.comun.validaciones;

/**
 * Dígitos de control de la CBU (clave bancaria uniforme) de Argentina: el primero cierra el
 * bloque de banco y sucursal, el segundo el bloque de la cuenta.
 */
public class TLCLOnValidacionAsuntos {

	/**
	 * @param cuenta cadena que empieza por el banco (3 cifras) y la sucursal (4 cifras)
	 * @return el dígito de control de esas 7 cifras
	 */
	public int digitoControl1(String cuenta) {
		// Fewer than 7 characters throws StringIndexOutOfBoundsException. Only the first 7 are
		// used.
		return digito(cuenta.substring(0, 7), new int[] { 7, 1, 3, 9 });
	}

	/**
	 * @param cuenta cadena que termina en la cuenta (13 cifras)
	 * @return el dígito de control de esas 13 cifras
	 */
	public int digitoControl2(String cuenta) {
		// Takes the last 13 characters. A shorter string throws.
		return digito(cuenta.substring(cuenta.length() - 13), new int[] { 3, 9, 7, 1 });
	}

	private int digito(String cifras, int[] pesos) {
		int suma = 0;
		for (int i = 0; i < cifras.length(); i++) {
			suma += Character.digit(cifras.charAt(i), 10) * pesos[i % 4];
		}
		// For example, a sum of 58 gives 2. A sum of 60 gives 0, because the outer % 10 turns 10
		// into 0.
		return (10 - suma % 10) % 10;
	}
}
