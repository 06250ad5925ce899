/*
 * Stand-in for the maker's town (plaza) catalogue (com.grupobbva.tl.ne.modelo.general), which
 * cannot be had: a real look-up in the table PLAZA of the GlobalComun database
 * (stubs/src/main/resources/catalogo/catalogo.sql). Only the members that the project's code calls.
 */
package com.grupobbva.tl.ne.modelo.general.ast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Settings;

/**
 * Plaza (localidad) de un banco.
 */
public class Plaza {

	private String desPlaza;

	public String getDesPlaza() {
		return desPlaza;
	}

	/** La plaza de código dado del banco (vector vacío si no existe). */
	public Vector listaPlazas(int codBanco, int codPlaza) throws BbvaNGException {
		Vector resultado = new Vector();
		String sql = "SELECT DES_PLAZA FROM PLAZA WHERE COD_BANCO = ? AND COD_PLAZA = ?";
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.GlobalComun.url").toString());
				PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setInt(1, codBanco);
			ps.setInt(2, codPlaza);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Plaza plaza = new Plaza();
					plaza.desPlaza = rs.getString(1);
					resultado.addElement(plaza);
				}
			}
		} catch (Exception e) {
			throw new BbvaNGException("GGE9900001", "99", e.toString(), e);
		}
		return resultado;
	}
}
