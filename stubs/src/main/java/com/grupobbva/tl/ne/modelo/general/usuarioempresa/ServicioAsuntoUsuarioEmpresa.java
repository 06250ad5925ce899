/*
 * Stand-in for the maker's catalogue of a company user's asuntos and services
 * (com.grupobbva.tl.ne.modelo.general), which cannot be had: a real look-up in the table
 * SERVICIO_ASUNTO_USUARIO_EMPRESA of the GlobalComun database
 * (stubs/src/main/resources/catalogo/catalogo.sql). Only the members that the project's code calls.
 */
package com.grupobbva.tl.ne.modelo.general.usuarioempresa;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Settings;

/**
 * Asunto de un usuario de una empresa, con su banco interno y el servicio al que da acceso.
 */
public class ServicioAsuntoUsuarioEmpresa {

	private int iBancoInt;

	private int iServicio;

	public int getIBancoInt() {
		return iBancoInt;
	}

	public int getIServicio() {
		return iServicio;
	}

	/**
	 * Asuntos y servicios del usuario en la empresa para el canal, la referencia y el producto.
	 *
	 * @return Vector de ServicioAsuntoUsuarioEmpresa
	 */
	public Vector listaServicioAsunto(int canal, int astReferencia, String empresa, int bancoProducto, int producto,
			int subproducto, String usuario, String perfil) throws BbvaNGException {
		Vector resultado = new Vector();
		String sql = "SELECT BANCO_INT, SERVICIO FROM SERVICIO_ASUNTO_USUARIO_EMPRESA WHERE CANAL = ? AND AST_REFERENCIA = ?"
				+ " AND EMPRESA = ? AND BANCO_PRODUCTO = ? AND PRODUCTO = ? AND SUBPRODUCTO = ? AND USUARIO = ? AND PERFIL = ?"
				+ " ORDER BY BANCO_INT, SERVICIO";
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.GlobalComun.url").toString());
				PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setInt(1, canal);
			ps.setInt(2, astReferencia);
			ps.setString(3, empresa);
			ps.setInt(4, bancoProducto);
			ps.setInt(5, producto);
			ps.setInt(6, subproducto);
			ps.setString(7, usuario);
			ps.setString(8, perfil);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					ServicioAsuntoUsuarioEmpresa asunto = new ServicioAsuntoUsuarioEmpresa();
					asunto.iBancoInt = rs.getInt(1);
					asunto.iServicio = rs.getInt(2);
					resultado.addElement(asunto);
				}
			}
		} catch (Exception e) {
			throw new BbvaNGException("GGE9900001", "99", e.toString(), e);
		}
		return resultado;
	}
}
