package tlcl.servicios.comun;

import tlcl.utilidades.TLCLGnCadenas;

/**
 * Códigos ABA (número de ruta bancaria de nueve cifras) de las cuentas.
 */
public class TLCLOnCodigosABA {

	/**
	 * Obtiene el código ABA de una cuenta en formato CCC (entidad, oficina, dígitos de control,
	 * número): las cuatro cifras del banco, las cuatro de la oficina de la cuenta y el dígito de
	 * control ABA.
	 *
	 * @param cuenta cuenta CCC
	 * @param bancSb código del banco
	 * @return el código ABA
	 */
	public String convertCCC2ABA(String cuenta, Integer bancSb) {
		// The account must have at least eight characters, because characters 4 to 7 are its
		// office.
		String ruta = TLCLGnCadenas.rellenarIzq(4, String.valueOf(bancSb), '0') + cuenta.substring(4, 8);
		// Pesos 3, 7, 1: la suma ponderada de las nueve cifras es múltiplo de 10.
		int[] pesos = { 3, 7, 1 };
		int suma = 0;
		for (int i = 0; i < 8; i++) {
			suma += Character.digit(ruta.charAt(i), 10) * pesos[i % 3];
		}
		// Example: for ruta 01821234 the weighted sum is 0+7+8+6+7+2+9+28 = 67, so the check digit
		// is 3 and the result is 018212343.
		return ruta + (10 - suma % 10) % 10;
	}
}
