/*
 * Stand-in for the maker's SWIFT bank catalogue (com.grupobbva.tl.ne.modelo.general), which cannot be
 * had: a real look-up in the table BANCO_SWIFT of the GlobalComun database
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
 * Banco identificado por su código SWIFT.
 */
public class BancoSwift {

	private String sDesBancInte;

	public String getSDesBancInte() {
		return sDesBancInte;
	}

	/** Los bancos del código SWIFT (vector vacío si no existe). */
	public Vector listaBancoSwift(String swift) throws BbvaNGException {
		Vector resultado = new Vector();
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.GlobalComun.url").toString());
				PreparedStatement ps = con.prepareStatement("SELECT DES_BANC_INTE FROM BANCO_SWIFT WHERE COD_SWIFT = ?")) {
			ps.setString(1, swift);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					BancoSwift banco = new BancoSwift();
					banco.sDesBancInte = rs.getString(1);
					resultado.addElement(banco);
				}
			}
		} catch (Exception e) {
			throw new BbvaNGException("GGE9900001", "99", e.toString(), e);
		}
		return resultado;
	}
}
