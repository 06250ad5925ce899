/*
 * Stand-in for the maker's account alias catalogue (com.grupobbva.tl.ne.modelo.general), which
 * cannot be had: a real look-up in the table ALIAS_ASUNTO of the GlobalComun database
 * (stubs/src/main/resources/catalogo/catalogo.sql). Only the members that the project's code calls.
 */
package com.grupobbva.tl.ne.modelo.general.usuario;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Settings;

/**
 * Alias que un usuario de un cliente da a un asunto (cuenta).
 */
public class AliasAsunto {

	private String sAlias;

	public String getSAlias() {
		return sAlias;
	}

	/**
	 * Los alias del asunto para el usuario del cliente.
	 *
	 * @param referencia referencia del cliente
	 * @param banco banco del cliente
	 * @param oficina oficina del cliente
	 * @param usuario usuario
	 * @param asunto asunto (cuenta)
	 */
	public Vector listaAliasAsunto(String referencia, int banco, int oficina, String usuario, String asunto) throws BbvaNGException {
		Vector resultado = new Vector();
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.GlobalComun.url").toString());
				PreparedStatement ps = con.prepareStatement("SELECT ALIAS FROM ALIAS_ASUNTO"
						+ " WHERE REFERENCIA = ? AND BANCO = ? AND OFICINA = ? AND USUARIO = ? AND ASUNTO = ?")) {
			ps.setString(1, referencia);
			ps.setInt(2, banco);
			ps.setInt(3, oficina);
			ps.setString(4, usuario);
			ps.setString(5, asunto);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					AliasAsunto alias = new AliasAsunto();
					alias.sAlias = rs.getString(1);
					resultado.addElement(alias);
				}
			}
		} catch (Exception e) {
			throw new BbvaNGException("GGE9900001", "99", e.toString(), e);
		}
		return resultado;
	}
}
