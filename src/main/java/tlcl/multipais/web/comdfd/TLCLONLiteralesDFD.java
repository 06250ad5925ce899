/*
 * Looks up display data for a page of an order flow: the list of literal IDs that page needs and,
 * for Mexico, a per-order-type string of '0'/'1' characters. The private methods
 * codificarTipoOrden and codificarJSP turn an order type code and a page identifier into array
 * indices. getLiterales uses the type index as the row and the page index as the column of the
 * three-level LITERALES table. getDesgloseJsp uses only the type index, into the Mexico array.
 * Unknown codes become -1; getLiterales absorbs the resulting index error by returning an empty
 * array, while getDesgloseJsp lets it propagate.
 */
package tlcl.multipais.web.comdfd;

/**
 * All fields are final and the class never writes to them after construction, so one instance can
 * serve any number of lookups.
 */
public class TLCLONLiteralesDFD
{
	/**
	 * Page identifiers that codificarJSP matches exactly and case-sensitively; several of them,
	 * including each _PRC variant, share the code of a sibling and so get the same literal list.
	 */
	private static final String	JSP_SELECCION_ORDENANTE_MX				= "tlcl_com_destinatarios_sel_ordenante_mx";
	private static final String	JSP_SELECCION_ORDENANTE_MX_PRC			= "tlcl_prc_destinatarios_sel_ordenante_mx";
	private static final String	JSP_PERMISO_KO							= "tlcl_com_ordenantes_permiso_ko";
	private static final String	JSP_PERMISO_KO_PRC						= "tlcl_prc_ordenantes_permiso_ko";
	private static final String	JSP_LISTADO_DESTINATARIOS_MX			= "tlcl_com_destinatarios_listado_mx";

	private static final String	JSP_CREAR_DESTINATARIOS_MX				= "tlcl_com_destinatarios_crear_mx";
	private static final String	JSP_EDITAR_DESTINATARIOS_MX				= "tlcl_com_destinatarios_editar_mx";

	private static final String	JSP_SELECCION_DESTINATARIOS_MX			= "tlcl_com_destinatarios_seleccion_mx";

	private static final String	JSP_CREAR_INT_DESTINATARIOS_MX			= "tlcl_com_destinatarios_crear_int_mx";
	private static final String	JSP_EDITAR_INT_DESTINATARIOS_MX			= "tlcl_com_destinatarios_editar_int_mx";
	/**
	 * Maps to code 1, the same column as the Mexico payer-selection pages.
	 */
	private static final String	JSP_COM_DESTINATARIOS_ERROR_BORRADO     = "tlcl_com_destinatarios_error_borrado";

	private static final String	JSP_LISTADO_DESTINATARIOS_CL			= "tlcl_com_destinatarios_listado_cl";
	private static final String	JSP_COM_CREAR_EDITAR_DESTINATARIOS_CL	= "tlcl_com_destinatarios_crear_editar_cl";

	private static final String	JSP_LISTADO_DESTINATARIOS_PR			= "tlcl_com_destinatarios_listado_pr";
	private static final String	JSP_COM_CREAR_EDITAR_DESTINATARIOS_PR	= "tlcl_com_destinatarios_crear_editar_pr";

	private static final String	JSP_LISTADO_DESTINATARIOS_PE			= "tlcl_com_destinatarios_listado_pe";
	private static final String	JSP_COM_CREAR_EDITAR_DESTINATARIOS_PE	= "tlcl_com_destinatarios_crear_editar_pe";
	/**
	 * Shares code 10 with the com create/edit page for PE.
	 */
	private static final String	JSP_PAP_CREAR_EDITAR_DESTINATARIOS_PE	= "tlcl_pap_destinatarios_crear_editar_pe";
	
	private static final String	JSP_LISTADO_DESTINATARIOS_VE			= "tlcl_com_destinatarios_listado_ve";
	private static final String	JSP_COM_CREAR_EDITAR_DESTINATARIOS_VE	= "tlcl_com_destinatarios_crear_editar_ve";

	private static final String	JSP_LISTADO_DESTINATARIOS_CO			= "tlcl_com_destinatarios_listado_co";
	private static final String	JSP_LISTADO_DESTINATARIOS_CO_PRC		= "tlcl_prc_destinatarios_listado_co";
	private static final String	JSP_COM_CREAR_EDITAR_DESTINATARIOS_CO	= "tlcl_com_destinatarios_crear_editar_co";
	private static final String	JSP_COM_CREAR_EDITAR_DESTINATARIOS_CO_PRC= "tlcl_prc_destinatarios_crear_editar_co";

	private static final String	JSP_LISTADO_DESTINATARIOS_AR			= "tlcl_com_destinatarios_listado_ar";
	private static final String	JSP_COM_CREAR_EDITAR_DESTINATARIOS_AR	= "tlcl_com_destinatarios_crear_editar_ar";

	/**
	 * Returns the column index into LITERALES, from 0 to 16. Several names collapse onto one
	 * index; for example "tlcl_prc_destinatarios_crear_editar_co" and its com counterpart both
	 * give 14. Any unlisted name returns -1. A null jsp throws NullPointerException because equals
	 * is called on it.
	 */
	private int codificarJSP(final String jsp) {
		// Index 0 holds the shortest lists, the three-entry first column of each order type.
		if (jsp.equals(TLCLONLiteralesDFD.JSP_PERMISO_KO))						return 0;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_PERMISO_KO_PRC))					return 0;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_SELECCION_ORDENANTE_MX))			return 1;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_SELECCION_ORDENANTE_MX_PRC))		return 1;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_COM_DESTINATARIOS_ERROR_BORRADO))	return 1;
		// From here on each country pairs a listing page with the create/edit page one index above
		// it, e.g. CL uses 5 and 6.
		if (jsp.equals(TLCLONLiteralesDFD.JSP_LISTADO_DESTINATARIOS_MX))		return 2;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_SELECCION_DESTINATARIOS_MX)) 		return 3;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_CREAR_DESTINATARIOS_MX)) 			return 4;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_EDITAR_DESTINATARIOS_MX))			return 4;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_CREAR_INT_DESTINATARIOS_MX))		return 4;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_EDITAR_INT_DESTINATARIOS_MX))		return 4;

		if (jsp.equals(TLCLONLiteralesDFD.JSP_LISTADO_DESTINATARIOS_CL))		return 5;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_COM_CREAR_EDITAR_DESTINATARIOS_CL))return 6;

		if (jsp.equals(TLCLONLiteralesDFD.JSP_LISTADO_DESTINATARIOS_PR))		return 7;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_COM_CREAR_EDITAR_DESTINATARIOS_PR))return 8;

		if (jsp.equals(TLCLONLiteralesDFD.JSP_LISTADO_DESTINATARIOS_PE))		return 9;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_COM_CREAR_EDITAR_DESTINATARIOS_PE))return 10;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_PAP_CREAR_EDITAR_DESTINATARIOS_PE))return 10;

		if (jsp.equals(TLCLONLiteralesDFD.JSP_LISTADO_DESTINATARIOS_VE))		return 11;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_COM_CREAR_EDITAR_DESTINATARIOS_VE))return 12;

		if (jsp.equals(TLCLONLiteralesDFD.JSP_LISTADO_DESTINATARIOS_CO))		return 13;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_LISTADO_DESTINATARIOS_CO_PRC))	return 13;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_COM_CREAR_EDITAR_DESTINATARIOS_CO))return 14;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_COM_CREAR_EDITAR_DESTINATARIOS_CO_PRC))return 14;
		
		if (jsp.equals(TLCLONLiteralesDFD.JSP_LISTADO_DESTINATARIOS_AR))		return 15;
		if (jsp.equals(TLCLONLiteralesDFD.JSP_COM_CREAR_EDITAR_DESTINATARIOS_AR))return 16;

		// -1 is never a valid array index, so getLiterales turns it into an empty result and
		// getDesgloseJsp into an uncaught exception.
		return -1;
	}

	/**
	 * Returns the row index shared by LITERALES and DESGLOSE_JSP_MEX. Checks run top to bottom and
	 * the first match returns. Matching is exact and case-sensitive, so "rec" gives -1. A null
	 * code throws NullPointerException.
	 */
	private int codificarTipoOrden(final String tipoOrden) {
		if (tipoOrden.equals("REC")) return 0;
		if (tipoOrden.equals("TRA")) return 1;
		if (tipoOrden.equals("NOM")) return 2;
		if (tipoOrden.equals("DIE")) return 3;
		if (tipoOrden.equals("TINT")) return 4;
		if (tipoOrden.equals("TINC")) return 5;
		if (tipoOrden.equals("MT1")) return 6;
		if (tipoOrden.equals("SPE")) return 7;
		if (tipoOrden.equals("MCA")) return 8;
		if (tipoOrden.equals("PAP")) return 9;
		if (tipoOrden.equals("PHA")) return 10;
		if (tipoOrden.equals("PAS")) return 11;
		if (tipoOrden.equals("PFE")) return 12;
		if (tipoOrden.equals("TRD")) return 13;
		if (tipoOrden.equals("CTS")) return 14;
		if (tipoOrden.equals("PNS")) return 15;
		if (tipoOrden.equals("PAP")) return 16;
		if (tipoOrden.equals("NOC")) return 17;
		// Unknown order types fall through to -1.
		return -1;
	}

	/**
	 * Compared with equals in getDesgloseJsp, so only the exact lowercase "mx" selects this table.
	 */
	private final String 	MEXICO = "mx";
	/**
	 * One string of '0'/'1' characters per order type, in codificarTipoOrden order. It covers only
	 * indices 0 to 7 (REC to SPE). REC, TRA, NOM, DIE and SPE have ten characters; TINT, TINC and
	 * MT1 have six.
	 */
	private final String[]	DESGLOSE_JSP_MEX = {
		/* REC */ "1001011000",
		/* TRA */ "1111011000",
		/* NOM */ "1111011000",
		/* DIE */ "1111111001",
		/*TINT */ "101011",
		/*TINC */ "111000",
		/* MT1 */ "101111",
		/* SPE */ "1111111000"
	};

	/**
	 * For "mx" it returns the string at the type's index; for example ("mx", "DIE") gives index 3
	 * and "1111111001". Any other country returns null without examining tipoOrden. Under "mx", a
	 * type whose index is 8 or more, or an unknown type (-1), falls outside the eight entries and
	 * throws ArrayIndexOutOfBoundsException, which is not caught here. A null pais throws
	 * NullPointerException.
	 */
	public String getDesgloseJsp(final String pais, final String tipoOrden) {
		if (pais.equals(MEXICO))
		{
			// The type index is computed only on this branch, so an unknown type causes no error
			// for non-Mexican countries.
			return DESGLOSE_JSP_MEX[codificarTipoOrden(tipoOrden)];
		}
		return null;
	}

	// primer indice: codificarTipoOrden, segundo indice: codificarJSP
	private final String[][][] LITERALES = {
		{  /* TIPOORDEN:REC */
			/* 0 */			{ "38","37","68" },
			{ "38","37","68","4" },
			{ "38","37","68","7","5","6","39" },
			{ "38","37","22","5","6" },
			{ "38","37","68","7","42","12","43","14","44" },
			{ "38","37","68","7","39" },								
			{ "38","37","68","7","43" },
			{ "38","37","68","7","39" },								
			{ "38","37","68","7","43" },
			{ "38","37","68","7","39" },
			{ "38","37","68","7","43" },
			{ "38","37","68","7","39","136","143" },
			{ "38","37","68","7","43","136","143" },
			{ "38","37","68","7","39" },
			{ "38","37","68","7","43" },
			{ "38","37","68","7","39" },								
			{ "38","37","68","7","43" }

		},
	
                {  /* TIPOORDEN:TRA */
		    	/* 0 */			{ "1","2","3" },
			{ "1","2","3","4" },
			{ "1","2","3","7","5","6","8" },
			{ "1","2","22","5","6" },
			{ "1","2","3","7","11","12","13","14","10" },
			{ "1","2","3","7","8" },
			{ "1","2","3","7","13" },
			{ "1","2","3","7","8" },
			{ "1","2","3","7","13" },
			{ "1","2","3","7","8" },
			{ "1","2","3","7","13" },
			{ "1","2","3","7","8","136","141" },
			{ "1","2","3","7","13","136","141" },
			{ "1","2","3","7","8" },
			{ "1","2","3","7","13" },
			{ "1","2","3","7","13" },
			{ "1","2","3","7","13" }
	
	       },


                {  /* TIPOORDEN:NOM */
          	{ "1","23","24" },
			{ "1","23","24","25" },
			{ "1","23","24","26","5","6","27"},
			{ "1","23","22","5","6" },
			{ "1","23","24","26","5","6","28","14","10" },
			{ "1","23","24","26","27" },
			{ "1","23","24","26","28" },
			{ "1","23","24","26","27" },
			{ "1","23","24","26","28" },
			{ "1","23","24","26","27" },
			{ "1","23","24","26","28" },
			{ "1","23","24","26","28","135","140" },
			{ "1","23","24","26","28","135","140" }, 
			{ "1","23","24","26","28" },
			{ "1","23","24","26","28" },
			{ "1","23","24","26","28" },
			{ "1","23","24","26","28" }
			},
			/* DIE */
			{ { "1","29","3" },
			{ "1","29","3","4" },
			{ "1","29","3","7","5","6","8" },
			{ "1","29","22","5","6" },
			{ "1","29","3","7","11","12","13","32","34" }
			},
			/* TINT */
			{ { "45","2","3" },
			{ "45","2","3","4" },
			{ "45","2","3","7","5","6","8" },
			{ "45","2","22","5","6" },
			{ "45","2","8","7","11","12","13","10" }
			},
			/* TINC */
			{ { "45","50","3" },
			{ "45","50","3","4" },
			{ "45","50","3","7","5","6","8" },
			{ "45","50","22","5","6" },
			{ "45","50","8","7","11","12","13" }
			},
			/* MT1 */
			{ { "45","52","3" },
			{ "45","52","3","4" },
			{ "45","52","3","7","5","6","8" },
			{ "45","52","22","5","6" },
			{ "45","52","8","7","11","12","13","10" }
			},
			/* SPE */
			{ { "1","35","3" },
			{ "1","35","3","4" },
			{ "1","35","3","7","5","6","8" },
			{ "1","35","22","5","6" },
			{ "1","35","3","7","11","12","13","14","10" }
			},
			/* MCA */
			{ { "38","110","119" },
			{ "38","110","119","120" }
			},
			/* PAP */
			{ { "1","109","3" },
			{ "1","109","3","4" },
			{ },
			{ },
			{ },
			{ "1","109","3","7","8" },
			{ },
			{ },
			{ },
			{ "1","109","3","7","8" },
			{ "1","109","3","7","13" },
			{ "1","109","3","7","8","136","142" },
			{ "1","109","3","7","13","136","142" },
			{ "1","109","3","7","8" },
			{ "1","109","3","7","13" },
			{ "1","109","3","7","8" },
			{ "1","109","3","7","13" }
			},
			/* PHA */
			{ { "1","128","3" },
			{ "1","128","3","4" },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ "1","128","3","7","8" },
			{ "1","128","3","7","13" }
			},
			/* PAS */
			{ { "1","126","3" },
			{ "1","126","3","4" },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ "1","126","3","7","8" },
			{ "1","126","3","7","13" }
			},
			/* PFE */
			{ { "1","127","3" },
			{ "1","127","3","4" },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ "1","127","3","7","8" },
			{ "1","127","3","7","13" }
			},
			/* TRD */
			{ { "1","129","3" },
			{ "1","129","3","4" },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ "1","129","3","7","8" },
			{ "1","129","3","7","13" }
			},
			/* CTS */
			{ { "1","133","24" },
			{ "1","133","24","25" },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ "1","133","24","26","27" },
			{ "1","133","24","26","28" },
			},
			/* PNS */
			{ { "1","161","24" },
			{ "1","161","24","25" },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ },
			{ "1","161","24","26","28" },
			{ "1","161","24","26","28" }
			},
			/* 16 */
			{ { "1","162","3" },
			{ "1","162","3","4" },
			{ },
			{ },
			{ },
			{ "1","162","3","7","8" },
			{ },
			{ },
			{ }
			},
			/* NOC */
			{ { "1","202","24" },
			{ "1","202","24","25" },
			{ "1","202","24","26","5","6","27" },
			{ "1","202","22","5","6" },
			{ "1","202","24","26","5","6","28","14","10" },
			{ "1","202","24","26","27" },
			{ "1","202","24","26","28" },
			{ "1","202","24","26","27" },
			{ "1","202","24","26","28" },
			{ "1","202","24","26","27" },
			{ "1","202","24","26","28" },
			{ "1","202","24","26","28","135","140" },
			{ "1","202","24","26","28","135","140" },
			{ "1","202","24","26","28" },
			{ "1","202","24","26","28" },
			{ "1","202","24","26","28" },
			{ "1","202","24","26","28" }
			}
		};
	

	/**
	 * The two codes give row and column. For example ("TRA", "tlcl_com_destinatarios_listado_mx")
	 * maps to [1][2] and returns {"1","2","3","7","5","6","8"}. Rows have different lengths: the
	 * DIE row has only columns 0 to 4, so DIE with the CL listing page (column 5) runs past the
	 * end. Several rows also hold explicit empty entries that return a zero-length array. The
	 * array returned on success is the table's own entry, so writing into it changes what later
	 * calls return.
	 */
	public String[] getLiterales(final String tipoOrden, final String jsp) {
		// devuelve un array con los 'literalID' de los literales que se necesitan en la jsp
		try {
			// An index of -1 from either code, or a column beyond the row's length, throws
			// ArrayIndexOutOfBoundsException, which the IndexOutOfBoundsException catch covers. A
			// null argument throws NullPointerException, which this catch does not cover.
			return LITERALES[codificarTipoOrden(tipoOrden)][codificarJSP(jsp)];
		} catch (final IndexOutOfBoundsException e)	{
			// Callers cannot tell an unknown type or page from a page that needs no literals; both
			// yield a zero-length array.
			return new String[0];
		}
	}
}
