/*
 * Stand-in for the maker's province catalogue (com.grupobbva.tl.ne.modelo.general), which cannot be
 * had: a real look-up in the table PROVINCIA of the GlobalComun database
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
 * Provincia de un país.
 */
public class Provincia {

	private boolean descripcion;

	private int codProvincia;

	private String desProvincia;

	/** Si las provincias de las listas llevan su descripción. */
	public void setDescripcion(boolean descripcion) {
		this.descripcion = descripcion;
	}

	public int getCodProvincia() {
		return codProvincia;
	}

	public String getDesProvincia() {
		return desProvincia;
	}

	/** Las provincias del país, por código. */
	public Vector listaProvinciasPorPais(Integer pais) throws BbvaNGException {
		Vector resultado = new Vector();
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.GlobalComun.url").toString());
				PreparedStatement ps = con.prepareStatement(
						"SELECT COD_PROVINCIA, DES_PROVINCIA FROM PROVINCIA WHERE COD_PAIS = ? ORDER BY COD_PROVINCIA")) {
			ps.setInt(1, pais.intValue());
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Provincia provincia = new Provincia();
					provincia.codProvincia = rs.getInt(1);
					if (descripcion) {
						provincia.desProvincia = rs.getString(2);
					}
					resultado.addElement(provincia);
				}
			}
		} catch (Exception e) {
			throw new BbvaNGException("GGE9900001", "99", e.toString(), e);
		}
		return resultado;
	}
}
