package tlcl.mx.validadores;

/**
 * Validador de tarjetas de débito (TDD) de México: 16 dígitos con el dígito de control de las
 * tarjetas (Luhn) en la última posición.
 */
public class TLCLValidadorFormateadorTDDMx {

	public TLCLValidadorFormateadorTDDMx() {
	}

	/**
	 * @param tarjeta número de tarjeta
	 * @return si tiene 16 dígitos y su dígito de control es correcto
	 */
	public boolean validar(String tarjeta) {
		if (tarjeta == null || !tarjeta.matches("[0-9]{16}")) {
			return false;
		}
		int suma = 0;
		for (int i = 0; i < 16; i++) {
			int digito = tarjeta.charAt(15 - i) - '0';
			// Counting from the right, every second digit is doubled and reduced by 9 when above
			// 9. For example, 7 becomes 14 and then 5.
			if (i % 2 == 1) {
				digito = digito * 2;
				if (digito > 9) {
					digito = digito - 9;
				}
			}
			suma += digito;
		}
		return suma % 10 == 0;
	}
}
