package tlcl.mx.validadores;

/**
 * Validador de cuentas de cheques de México: 11 dígitos.
 */
public class TLCLValidadorFormateadorCuentaChequesMx {

	public TLCLValidadorFormateadorCuentaChequesMx() {
	}

	/**
	 * @param cuenta número de cuenta
	 * @return si tiene 11 dígitos
	 */
	public boolean validar(String cuenta) {
		// A null value, or one with spaces or any non-digit, is invalid.
		return cuenta != null && cuenta.matches("[0-9]{11}");
	}
}
