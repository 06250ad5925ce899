package tlcl.modelo.inf.ic;

/**
 * Tipo de documento de identidad legal.
 */
public class TLCLNeInfTipoDocumentosIdLegal {

	/**
	 * Type code, paired with the document name held in sNombreDoc.
	 */
	public String sTipoDoc;

	public String sNombreDoc;
}
