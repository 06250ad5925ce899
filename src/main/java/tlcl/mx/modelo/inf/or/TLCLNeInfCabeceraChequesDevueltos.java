package tlcl.mx.modelo.inf.or;

/**
 * Cabecera de un fichero de cheques devueltos (México). Los campos llevan el nombre de sus
 * columnas.
 */
public class TLCLNeInfCabeceraChequesDevueltos {

	/** Identificador del fichero de devoluciones. */
	public String COD_IDDEVCHE;

	/** Convenio. */
	public String COD_CONVENIO;

	/** Fecha de creación. */
	public String FEC_CREACION;

	/** Texto de encabezado. */
	public String DES_ENCABEZA;

	/** Divisa (código ISO alfabético). */
	public String COD_DIISOALF;

	/** Nombre del cliente. */
	public String NOM_CLIENTED;

	/** Nombre del fichero. */
	public String DES_NOMFICH;

	/** Importe total devuelto. */
	public double QTY_TOTIMPOR;

	/** Número de registros. */
	public int QNU_TOTREGIS;
}
