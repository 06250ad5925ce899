/*
 * Stand-in for the maker's multi-language literal catalogue (com.grupobbva.tl.ne.modelo.general),
 * which cannot be had: a real look-up in the table LITERAL_MULTIIDIOMA of the GlobalComun database
 * (stubs/src/main/resources/catalogo/catalogo.sql). Only the members that the project's code calls.
 */
package com.grupobbva.tl.ne.modelo.general.bad;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Settings;

/**
 * Literal de un catálogo en un idioma.
 */
public class LiteralMultiidioma {

	private String codigoLiteral;

	private String desCorta;

	private String desLarga;

	public String getCodigoLiteral() {
		return codigoLiteral;
	}

	public String getDesCorta() {
		return desCorta;
	}

	public String getDesLarga() {
		return desLarga;
	}

	/** Todos los literales del catálogo en el idioma, por código. */
	public Vector listaLiteralMultiidioma(String catalogo, int idioma) throws BbvaNGException {
		return consultar(catalogo, idioma, null);
	}

	/** El literal de un código del catálogo en el idioma (vector vacío si no existe). */
	public Vector listaLiteralMultiidioma(String catalogo, int idioma, String codigo) throws BbvaNGException {
		Vector codigos = new Vector();
		codigos.addElement(codigo);
		return consultar(catalogo, idioma, codigos);
	}

	/** Los literales de los códigos dados (los que existan) del catálogo en el idioma. */
	public Vector listaLiteralMultiidioma(String catalogo, int idioma, Vector codigos) throws BbvaNGException {
		return consultar(catalogo, idioma, codigos);
	}

	private Vector consultar(String catalogo, int idioma, Vector codigos) throws BbvaNGException {
		Vector resultado = new Vector();
		String sql = "SELECT CODIGO_LITERAL, DES_CORTA, DES_LARGA FROM LITERAL_MULTIIDIOMA"
				+ " WHERE CATALOGO = ? AND IDIOMA = ? ORDER BY CODIGO_LITERAL";
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.GlobalComun.url").toString());
				PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setString(1, catalogo);
			ps.setInt(2, idioma);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					LiteralMultiidioma literal = new LiteralMultiidioma();
					literal.codigoLiteral = rs.getString(1);
					literal.desCorta = rs.getString(2);
					literal.desLarga = rs.getString(3);
					if (codigos == null || contiene(codigos, literal.codigoLiteral)) {
						resultado.addElement(literal);
					}
				}
			}
		} catch (Exception e) {
			throw new BbvaNGException("GGE9900001", "99", e.toString(), e);
		}
		return resultado;
	}

	private static boolean contiene(Vector codigos, String codigo) {
		for (int i = 0; i < codigos.size(); i++) {
			if (codigos.elementAt(i) != null && codigos.elementAt(i).toString().trim().equals(codigo.trim())) {
				return true;
			}
		}
		return false;
	}
}
