/*
 * Holds one returned cheque of a returns file; cargarModelo fills each public field from the
 * result column of the same name, ignoring case, and obtenerOrdenesFichero accepts only these
 * field names as its sort column.
 */
package tlcl.mx.modelo.inf.or;

/**
 * Cheque devuelto de un fichero de devoluciones (México). Los campos llevan el nombre de sus
 * columnas.
 */
public class TLCLNeInfDetalleChequesDevueltos {

	/**
	 * Second sort key after the chosen column, so rows with equal sort values come back in a fixed
	 * order.
	 */
	public int COD_DETALLED;

	public int COD_PLZDEPOS;

	public int COD_SUCDEPOS;

	public String FEC_DEPOSITO;

	public String DES_REFERENC;

	public String DES_CONCEPTO;

	public String NOM_GUIACIEA;

	public int DES_NCHEQUED;

	public double IMP_CHEQUEDE;

	public int COD_ORIDOCDV;

	public int COD_BANCOEMI;

	public int DES_NUMCUENA;

	public String COD_DIVCUENA;

	public int COD_OFICUENA;

	public int COD_PLZCUENA;

	public String FEC_CARGODEV;

	public int DES_NUMCUENC;

	public String COD_DIVCUENC;

	public int COD_OFICUENC;

	public int COD_PLZCUENC;

	public double IMP_CARGODEV;

	public int XSN_CARGODEV;

	public String FEC_CAPTURAD;

	public double IMP_COMISION;

	public double IMP_IVACOMDE;

	public int COD_OFICINAE;

	public int COD_PLAZAENT;

	public String FEC_ENTREGAC;

	public String FEC_RECEPOFI;

	public String COD_ESTADOCH;

	public String NOM_RECEPTCH;

	public String COD_MOTIVDEV;

	public String DES_MOTIVDEV;

	public String DES_FICHEROH;
}
