package tlcl.mx.validadores;

/**
 * Validador de la CLABE (clave bancaria estandarizada) de México: 18 dígitos, banco (3), plaza
 * (3), cuenta (11) y dígito de control, calculado con los pesos 3, 7, 1 sobre los 17 primeros.
 */
public class TLCLValidadorFormateadorCLABEMx {

	private static final int[] PESOS = { 3, 7, 1 };

	public TLCLValidadorFormateadorCLABEMx() {
	}

	/**
	 * @param clabe CLABE
	 * @return si tiene 18 dígitos y su dígito de control es correcto
	 */
	public boolean validar(String clabe) {
		if (clabe == null || !clabe.matches("[0-9]{18}")) {
			return false;
		}
		int suma = 0;
		for (int i = 0; i < 17; i++) {
			// Each product is reduced mod 10 before it is added. For example, digit 9 with weight
			// 7 adds 3, not 63.
			suma += ((clabe.charAt(i) - '0') * PESOS[i % 3]) % 10;
		}
		// For example, a sum of 123 gives (10 - 3) % 10 = 7. A sum ending in 0 gives 0, not 10.
		int control = (10 - suma % 10) % 10;
		return control == clabe.charAt(17) - '0';
	}
}
