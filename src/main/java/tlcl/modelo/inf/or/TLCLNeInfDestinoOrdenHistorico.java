package tlcl.modelo.inf.or;

/**
 * Destino de un detalle de orden en el histórico.
 */
public class TLCLNeInfDestinoOrdenHistorico {

	public String codDestino;
	public String cuentaDestino;
	public String descDestino;
	public String sClaseAsu;
	public String titularCuenta;
	/**
	 * Bank and branch codes are ints and both start at 0.
	 */
	public int iCodBanCsb;
	public int iCodOficPlaz;
}
