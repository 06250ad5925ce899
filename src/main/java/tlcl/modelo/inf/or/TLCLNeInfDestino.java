/*
 * Holds one beneficiary of an originator as public fields with no logic. Its codCliente,
 * claseOrden and codOrigen carry the same names as the key fields of TLCLNeInfOrigen.
 */
package tlcl.modelo.inf.or;

/**
 * Destinatario (beneficiario) de un ordenante.
 */
public class TLCLNeInfDestino {

	public String codCliente;

	public String claseOrden;

	public String codOrigen;

	public String codDestino;

	public String descDestino;

	public String identificacionDestino;

	/** Domicilio en tres líneas */
	public String domicilio1;

	public String domicilio2;

	public String domicilio3;

	public String poblacion;

	public int codProvincia;

	public int numeroPostal;

	public int codPlazaBanco;

	public String tipoCuenta;

	public String pais;

	public String cuentaDestino;

	public String codAba;

	public String oficinaBancoDestino;

	public String idInstruccion;

	public int bancSB;

	/**
	 * sFechaModif is a java.sql.Date, so unlike the String fields around it, it can be bound
	 * directly to a JDBC date column.
	 */
	public java.sql.Date sFechaModif;

	public String sUsuarioModif;

	public String titularCuenta;

	public String desBanco;

	public String desInstrucc;

	public String codSwift;

	public String contacto;

	public int formatoCuenta;

	public String tipoDocumentacion;

	public String telefono;
}
