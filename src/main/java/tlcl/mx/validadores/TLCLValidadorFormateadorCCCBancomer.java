package tlcl.mx.validadores;

/**
 * Validador del código cuenta cliente (CCC) de Bancomer: 20 dígitos (banco, oficina, dígitos de
 * control y cuenta).
 */
public class TLCLValidadorFormateadorCCCBancomer {

	public TLCLValidadorFormateadorCCCBancomer() {
	}

	/**
	 * @param ccc código cuenta cliente
	 * @return si tiene 20 dígitos
	 */
	public boolean validar(String ccc) {
		// Only the length and the digits are checked. No control digit is verified.
		return ccc != null && ccc.matches("[0-9]{20}");
	}
}
