package tlcl.modelo.inf.or;

import java.util.Date;

/**
 * Operación de un punto de venta (Venezuela).
 */
public class TLCLNeInfMovimientosPos {

	/**
	 * Date and time are held separately: the date as java.util.Date, the time as text.
	 */
	public Date fechaTransaccion;

	public String horaTransaccion;

	public String numTarjeta;

	/** Número de autorización. */
	public String autorizacion;

	/** Serie del terminal. */
	public String serialPos;

	public double montoOperacion;

	public double porcentajeComision;
}
