/*
 * Carries an order header, its originator data and its totals as public fields with no behaviour,
 * so code that fills or reads it works on the fields directly. Nothing is checked or defaulted
 * here: strings start as null and numbers as zero, and readers cannot tell an unset number from a
 * real zero.
 */
package tlcl.modelo.inf.or;

/**
 * Cabecera de una orden con los datos del ordenante y los totales (número de órdenes e importe).
 */
public class TLCLNeInfConsultaCabeceraOrdenTotal {

	public String actaUtde;
	public String codBanaba;
	public String codClaseOrd;
	public String codClieCash;
	public String codDivisa;
	public String codIdOrden;
	public String codServicio;
	public String codSociedad;
	public String codSubProd;
	public String codSwift;
	public String codigoOrigen;
	public String cuenta;
	public String desDocIdent;
	public String desDomiOri1;
	public String desDomiOri2;
	public String desDomiOri3;
	public String desFichero;
	public String desLocali;
	public String desODirecc;
	public String desONombre;
	public String desOrdPago;
	public String desReferOpe;
	public String descLinea;
	public String descOrigen;
	public String estadoLinea;
	public String fechProceso;
	public String formPago;
	public String idOrigen;
	public String nombreFichero;
	public String referencia;
	public String sucursal;
	public String tipoEmisor;
	public String tipoLinea;
	public String tipoServicio;
	public String usuario;
	public String validaPertenencia;
	public String xtiDocIdent;
	public int bancSb;
	public int formAsun;
	/**
	 * The order count is an int, while the summed amount in sumImportes is a double and so follows
	 * binary floating-point rounding.
	 */
	public int numeroOrdenes;
	public short codProvinci;
	public long cdiPos;
	public long codOCp2;
	public long numeroRemesa;
	public double importeFinanciar;
	public double sumImportes;
}
