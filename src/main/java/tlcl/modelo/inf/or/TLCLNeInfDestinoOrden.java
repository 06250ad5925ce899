/*
 * Holds the beneficiary data of one order detail as public fields with no behaviour: account,
 * bank, intermediary bank, address and contact values. Nothing is validated or defaulted here.
 * Strings start as null and the four int fields start at zero, so readers must handle both.
 */
package tlcl.modelo.inf.or;

/**
 * Destino (beneficiario) de un detalle de orden.
 */
public class TLCLNeInfDestinoOrden {

	public String claseOrden;
	public String codBanco;
	public String codBancoIntermediario;
	public String codClasifProve;
	public String codComuna;
	public String codDestino;
	public String codEntrega;
	public String codEstadis;
	public String codGastos;
	public String codOrigen;
	public String codPais;
	public String codPaisEstadis;
	public String codPresentador;
	public String codSucurent;
	public String codSwift;
	public String codigoAba;
	public String cuentaBcoIntermediario;
	public String cuentaDestino;
	public String descBancInt;
	public String descBanco;
	public String descDestino;
	public String descInstruccionDest;
	public String descPlazaBancInt;
	public String dirBancoIntermediario;
	public String dirBancoTransferencia;
	public String domBeneficiario;
	/**
	 * The address is kept as three separate lines, domiDestino1 to domiDestino3, alongside the
	 * single domBeneficiario field.
	 */
	public String domiDestino1;
	public String domiDestino2;
	public String domiDestino3;
	public String eMail;
	public String fax;
	public String fecnacimtit;
	public String formaPago;
	public String idFiscal;
	public String idInstruccion;
	public String idPersonaContacto;
	public String nifDestino;
	public String nomBancoIntermediario;
	public String nomBeneficiario;
	public String oficinaBancoDestino;
	public String paisBancoIntermediario;
	public String plaza;
	public String referenciaLibrado;
	public String sClaseAsu;
	public String sDesPresentadorCont;
	public String sUsuarioModif;
	public String telefono;
	public String tipoBancoIntermediario;
	public String tipoBancoTransferencia;
	public String tipoDocumento;
	public String tipoPago;
	public String titularCuenta;
	/**
	 * These bank and office codes are ints, while codBanco and codSucurent are Strings, so values
	 * copied between them need a conversion.
	 */
	public int iCodBanCsb;
	public int iCodOficPlaz;
	public int codProvincia;
	public int numeroPostal;
}
