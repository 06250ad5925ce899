/*
 * Returns the literal codes a DFO page uses for an order type by reading a fixed three-level
 * table. getLiterales turns the order type into an outer index through codificarTipoOrden and the
 * page name into an inner index through codificarJSP, then returns LITERALES at those two
 * positions. An unknown type or page, or a page code beyond a type's shorter block, ends in an
 * index exception that getLiterales turns into an empty array. The class keeps no state besides
 * the table, so calls may come in any order.
 */
package tlcl.multipais.web.comdfo;

/**
 * Indica qué códigos de literal se utilizan en cada JSP de DFO para cada tipo de orden.
 */
public class TLCLONLiteralesDfo {
	/**
	 * Page names are compared exactly, case included, by codificarJSP. This page, the two listing
	 * pages and the deletion-error page all give column code 1, so for one order type they share
	 * the same literal list.
	 */
	private static final String JSP_COM_PERMISO_KO = "tlcl_com_ordenantes_permiso_ko";
	
	private static final String JSP_COM_ORDENANTES_ERROR_BORRADO = "tlcl_com_ordenantes_error_borrado";
	
	private static final String JSP_COM_LISTADO_ORDENANTES = "tlcl_com_ordenantes_listado";
	
	private static final String JSP_PRC_LISTADO_ORDENANTES = "tlcl_prc_ordenantes_listado";
	
	/**
	 * This is the only page that gives column code 2.
	 */
	private static final String JSP_COM_SELECCION_ASUNTOS_GLOBALES = "tlcl_com_ordenantes_listado_asuntos";
	
	/**
	 * All five MX create/edit pages (COM, REC, SPE, TIN and IMT) give column 3, so an order type
	 * gets the same literals whichever of them is shown.
	 */
	private static final String JSP_COM_CREAR_EDITAR_ORDENANTES_MX = "tlcl_com_ordenantes_crear_editar_mx";
	
	/**
	 * The CL, PR, AR and AR_PAP pages all give column 4.
	 */
	private static final String JSP_COM_CREAR_EDITAR_ORDENANTES_CL = "tlcl_com_ordenantes_crear_editar_cl";
	
	private static final String JSP_COM_CREAR_EDITAR_ORDENANTES_PR = "tlcl_com_ordenantes_crear_editar_pr";
	
	/**
	 * PE gives column 5 and VE gives column 6, so each has a row of its own in every order-type
	 * block long enough to reach it.
	 */
	private static final String JSP_COM_CREAR_EDITAR_ORDENANTES_PE = "tlcl_com_ordenantes_crear_editar_pe";
	
	private static final String JSP_COM_CREAR_EDITAR_ORDENANTES_VE = "tlcl_com_ordenantes_crear_editar_ve";
	
	/**
	 * The COM and PRC CO pages both give column 7, the highest code. An order type's block needs
	 * eight rows (indexes 0 to 7) to answer for them; for example, DIE has four rows, so DIE with
	 * a CO page returns an empty array.
	 */
	private static final String JSP_COM_CREAR_EDITAR_ORDENANTES_CO = "tlcl_com_ordenantes_crear_editar_co";
	
    private static final String JSP_PRC_CREAR_EDITAR_ORDENANTES_CO = "tlcl_prc_ordenantes_crear_editar_co";
	
	private static final String JSP_COM_CREAR_EDITAR_ORDENANTES_AR = "tlcl_com_ordenantes_crear_editar_ar";
	
	private static final String JSP_COM_CREAR_EDITAR_ORDENANTES_AR_PAP = "tlcl_com_ordenantes_crear_editar_ar_pap";
	
	private static final String JSP_REC_CREAR_EDITAR_ORDENANTES_MX = "tlcl_rec_ordenantes_crear_editar_mx";
	
	private static final String JSP_SPE_CREAR_EDITAR_ORDENANTES_MX = "tlcl_spe_ordenantes_crear_editar_mx";
	
	private static final String JSP_TIN_CREAR_EDITAR_ORDENANTES_MX = "tlcl_tin_ordenantes_crear_editar_mx";
	
	private static final String JSP_IMT_CREAR_EDITAR_ORDENANTES_MX = "tlcl_imt_ordenantes_crear_editar_mx";
	
	
	/**
	 * Códigos de literal en uso en las distintas JSPs para los distintos tipos de orden.
	 * 
	 * Las posiciones [i][j] de esta matriz se corresponden con:
	 * 
	 *     i: Códigos devueltos por el método codificarTipoOrden(String tipoOrden).
	 *     j: Códigos devueltos por el método codificarJSP(String jsp).
	 */
	private final String[][][] LITERALES = {
		{   // 0) TRA, PRC
			{"1", "2"},
			{"1", "2", "55"},
			{"1", "2", "55", "56", "57"},
			{"1", "2", "55", "7", "58", "59"},
			{"1", "2", "55", "7", "58", "59"},
			{"1", "2", "55", "7", "58", "59"},
			{"1", "2", "55", "7", "44", "144", "136"},
			{"1", "2", "55", "7", "44", "144"},
		},
		{   // 1) NOM
			{"1", "23"},
			{"1", "23", "60"},
			{"1", "23", "60", "56", "57"},
			{"1", "23", "60", "26", "58", "59"},
			{"1", "23", "60", "26", "58", "59"},
			{"1", "23", "60", "26", "58", "59"},
			{"1", "23", "60", "26", "44", "144", "135"},
			{"1", "23", "60", "26", "44", "144"},
		},
		{   // 2) DIE
			{"1", "29"},
			{"1", "29", "55"},
			{"1", "29", "55", "61", "62"},
			{"1", "29", "55", "7", "63", "61"},
		},
		{   // 3) REC
			{"38", "37"},
			{"38", "37", "55"},
			{"38", "37", "55", "56", "57"},
			{"38", "37", "55", "7", "65", "66"},
			{"38", "37", "55", "7", "65", "66"},
			{"38", "37", "55", "7", "65", "66"},
			{"38", "37", "55", "7", "65", "145", "136"},
			{"38", "37", "55", "7", "65", "145"},
		},

		{   // 4) TINT
			{"45", "2"},
			{"45", "2", "55"},
			{"45", "2", "55", "56", "57"},
			{"45", "2", "55", "7", "58", "59"},
		},
		{   // 5) TINC
			{"45", "50"},
			{"45", "50", "55"},
			{"45", "50", "55", "56", "57"},
			{"45", "50", "55", "7", "58", "59"},
		},
		{   // 6) MT1
			{"45", "52"},
			{"45", "52", "55"},
            {},
            {},
		},

		{   // 7) SPE
			{"1", "35"},
			{"1", "35", "55"},
			{"1", "35", "55", "56", "57"},
			{"1", "35", "55", "7", "58", "59"},
		},
		{   // 8) PAP
			{"1", "109"},
			{"1", "109", "55"},
			{"1", "109", "55", "56", "57"},
            {},
            {"1", "109", "55", "7", "58", "59"},
            {"1", "109", "55", "7", "58", "59"},
			{"1", "109", "55", "7", "44", "144", "136"},
			{"1", "109", "55", "7", "44", "144"},
		},
		{   // 9) MCA
            {},
            {"38", "110", "122"},
            {"38", "110", "122", "123", "124"},
		},
		{   // 10) PHA
            {},
            {"1", "128", "55"},
			{"1", "128", "55", "56", "57"},
            {},
			{"1", "128", "55", "7", "58", "59"},
		},
		{   // 11) PAS
			{},
			{"1", "126", "55"},
			{"1", "126", "55", "56", "57"},
			{},
			{"1", "126", "55", "7", "58", "59"},
		},
		{   // 12) PFE
			{},
			{"1", "127", "55"},
			{"1", "127", "55", "56", "57"},
			{},
			{"1", "127", "55", "7", "58", "59"},
		},
		{   // 13) TRD
			{},
			{"1", "129", "55"},
			{"1", "129", "55", "56", "57"},
			{},
			{"1", "129", "55", "7", "58", "59"},
		},
		{   // 14) CFC
			{},
			{"1", "125", "55"},
			{"1", "125", "55", "56", "57"},
			{},
			{"1", "125", "55", "7", "58", "59"},
            {},
            {"1", "125", "55", "7", "44", "144", "5"},
            {"1", "125", "55", "7", "44", "144"},
		},
		{   // 15) CTS
			{},
			{"1", "133", "60"},
			{"1", "133", "60", "56", "57"},
            {},
            {},
			{"1", "133", "60", "26", "58", "59"},
		},
		{   // 16) FAC
			{},
			{"38", "147", "55"},
			{"38", "147", "55", "56", "57"},
            {},
			{},
			{},
            {"38", "147", "55", "7", "139", "146", "137"},
		},
		{   // 17) CNF
			{},
			{"1", "148", "55"},
			{"1", "148", "55", "56", "57"},
            {},
			{},
			{},
            {"1", "148", "55", "7", "139", "146", "138"},
		},
		{   // 18) FID
			{},
			{"149", "150", "155"},
			{"149", "150", "155", "162", "163"},
			{},
			{},
			{},
			{"149", "150", "155", "156", "157", "158", "5"},
		},
		{   // 19) PNS
			{},
			{"1", "161", "60"},
			{"1", "161", "60", "56", "57"},
			{},
			{},
			{},
			{},
			{"1", "161", "60", "26", "44", "144"},
		},

		{   // 20) PAP (segunda entrada; codificarTipoOrden devuelve antes 8 para "PAP")
			{"1", "162"},
			{"1", "162", "55"},
			{"1", "162", "55", "56", "57"},
			{},
			{"1", "162", "55", "7", "58", "59"},
			{"1", "162", "55", "7", "58", "59"},
			{"1", "162", "55", "7", "44", "144", "136"},
			{"1", "162", "55", "7", "44", "144"},
		},

		{   // 21) DEM
			{},
			{"170", "171", "55"},
			{"170", "171", "55", "56", "57"},
			{},
			{"170", "171", "55", "7", "58", "59"},
			{"170", "171", "55", "7", "58", "59"},
			{"170", "171", "55", "7", "44", "144", "5", "6"},
            {},
		},

		{   // 22) NOC
			{"1", "202"},
			{"1", "202", "60"},
			{"1", "202", "60", "56", "57"},
			{"1", "202", "60", "26", "58", "59"},
			{"1", "202", "60", "26", "58", "59"},
			{"1", "202", "60", "26", "58", "59"},
			{"1", "202", "60", "26", "44", "144", "135"},
			{"1", "202", "60", "26", "44", "144"},

		}

	};
	
	/**
	 * A un valor de tipo orden asigna un código numérico fijo (canónicos [0..22]).
	 * 
	 * @param tipoOrden Código asociado al tipo de orden.
	 * @return Código numérico fijo para este tipo de orden [0-22], o -1 si no está codificado.
	 */
	private int codificarTipoOrden(final String tipoOrden) {
		// Checks run top to bottom and the first equal string wins, so PAP stops at 8. TRA and PRC
		// both give 0 and read the same rows. A null tipoOrden throws NullPointerException here,
		// and getLiterales does not catch it.
		if (tipoOrden.equals("TRA")) return 0;
        if (tipoOrden.equals("PRC")) return 0;
		if (tipoOrden.equals("NOM")) return 1;
		if (tipoOrden.equals("DIE")) return 2;
		if (tipoOrden.equals("REC")) return 3;
		if (tipoOrden.equals("TINT")) return 4;
		if (tipoOrden.equals("TINC")) return 5;
		if (tipoOrden.equals("MT1")) return 6;
		if (tipoOrden.equals("SPE")) return 7;
		if (tipoOrden.equals("PAP")) return 8;
		if (tipoOrden.equals("MCA")) return 9;
		if (tipoOrden.equals("PHA")) return 10;
		if (tipoOrden.equals("PAS")) return 11;
		if (tipoOrden.equals("PFE")) return 12;
		if (tipoOrden.equals("TRD")) return 13;
		if (tipoOrden.equals("CFC")) return 14;
		if (tipoOrden.equals("CTS")) return 15;
		if (tipoOrden.equals("FAC")) return 16;
		if (tipoOrden.equals("CNF")) return 17;
		if (tipoOrden.equals("FID")) return 18;
        if (tipoOrden.equals("PNS")) return 19;
        if (tipoOrden.equals("PAP")) return 20;
        if (tipoOrden.equals("DEM")) return 21;
        if (tipoOrden.equals("NOC")) return 22;
		// -1 is never a valid array index. getLiterales relies on the resulting exception to
		// return an empty array instead of checking the value.
		return -1; // NO codificado
	}
	
	/**
	 * A un nombre de JSP asigna su código numérico fijo.
	 * 
	 * @param jsp Nombre de la JSP.
	 * @return Código numérico fijo correspondiente a la JSP, o -1 si no está codificada.
	 */
	private int codificarJSP(final String jsp) {
		// Returned codes lie in 1 to 7 and select a row inside the order type's block. A null jsp
		// that reaches this method throws NullPointerException, which is not caught.
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_PERMISO_KO)) return 1;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_LISTADO_ORDENANTES)) return 1;
        if (jsp.equals(TLCLONLiteralesDfo.JSP_PRC_LISTADO_ORDENANTES)) return 1;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_ORDENANTES_ERROR_BORRADO)) return 1;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_SELECCION_ASUNTOS_GLOBALES)) return 2;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_CREAR_EDITAR_ORDENANTES_MX)) return 3;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_REC_CREAR_EDITAR_ORDENANTES_MX)) return 3;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_SPE_CREAR_EDITAR_ORDENANTES_MX)) return 3;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_TIN_CREAR_EDITAR_ORDENANTES_MX)) return 3;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_IMT_CREAR_EDITAR_ORDENANTES_MX)) return 3;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_CREAR_EDITAR_ORDENANTES_CL)) return 4;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_CREAR_EDITAR_ORDENANTES_PR)) return 4;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_CREAR_EDITAR_ORDENANTES_AR)) return 4;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_CREAR_EDITAR_ORDENANTES_AR_PAP)) return 4;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_CREAR_EDITAR_ORDENANTES_PE)) return 5;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_CREAR_EDITAR_ORDENANTES_VE)) return 6;
		if (jsp.equals(TLCLONLiteralesDfo.JSP_COM_CREAR_EDITAR_ORDENANTES_CO)) return 7;
        // The PRC CO page shares column 7 with the COM CO page. A PRC order on either CO page
        // therefore reads row 7 of block 0, {"1","2","55","7","44","144"}.
        if (jsp.equals(TLCLONLiteralesDfo.JSP_PRC_CREAR_EDITAR_ORDENANTES_CO)) return 7;
		return -1; // NO codificado
	}
	
	
	/**
	 * Devuelve los códigos de literal utilizados por una pantalla para un tipo de orden concreto.
	 * 
	 * @return Códigos de literal, o un array vacío si la combinación no está codificada.
	 */
	public String[] getLiterales(final String tipoOrden, final String jsp) {
		try {
			// Worked example: "NOM" with "tlcl_com_ordenantes_listado_asuntos" gives [1][2], which
			// is {"1","23","60","56","57"}. The outer access runs before codificarJSP, so an
			// unknown tipoOrden fails before the page name is examined. The array returned is the
			// table's own row, not a copy, so a caller that changes it changes what later calls
			// return.
			return LITERALES[codificarTipoOrden(tipoOrden)][codificarJSP(jsp)];
		} catch (final IndexOutOfBoundsException e) {
			// Reached for -1 from either lookup and for a page code past the end of a short block.
			// Rows written as {} also yield empty arrays, but they do so without an exception and
			// come straight from the table. This path creates a new array on each call.
			return new String[0];
		}
	}
}
