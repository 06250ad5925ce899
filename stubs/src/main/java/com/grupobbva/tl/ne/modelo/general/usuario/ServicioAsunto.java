/*
 * Stand-in for the maker's catalogue of services by asunto (com.grupobbva.tl.ne.modelo.general),
 * which cannot be had: a real look-up in the table SERVICIO_ASUNTO of the GlobalComun database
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
 * Asunto (cuenta) contratado para un servicio de una referencia.
 */
public class ServicioAsunto {

	private String sDatasotr;

	private String sTipoAsun;

	private String sLogon;

	private String sDiisoalf;

	private String sDesLibre;

	private String sClaseAsun;

	private String sAlias;

	public String getSDatasotr() {
		return sDatasotr;
	}

	public String getSTipoAsun() {
		return sTipoAsun;
	}

	public String getSLogon() {
		return sLogon;
	}

	public String getSDiisoalf() {
		return sDiisoalf;
	}

	public String getSDesLibre() {
		return sDesLibre;
	}

	public String getSClaseAsun() {
		return sClaseAsun;
	}

	public String getSAlias() {
		return sAlias;
	}

	/**
	 * Asuntos del servicio de una referencia. Un servicio Integer.MIN_VALUE y un tipo o clase de
	 * asunto vacíos no filtran.
	 *
	 * @return Vector de ServicioAsunto, ordenado por clase de asunto
	 */
	public Vector listaServicioAsunto(int canal, int bancoInterno, String referencia, int bancoProducto, int producto,
			int subproducto, int servicio, String tipoAsunto, String claseAsunto, int bancoAsunto) throws BbvaNGException {
		Vector resultado = new Vector();
		String sql = "SELECT DATASOTR, TIPO_ASUN, LOGON, DIISOALF, DES_LIBRE, CLASE_ASUN, ALIAS FROM SERVICIO_ASUNTO"
				+ " WHERE CANAL = ? AND BANCO_INTERNO = ? AND REFERENCIA = ? AND BANCO_PRODUCTO = ? AND PRODUCTO = ?"
				+ " AND SUBPRODUCTO = ? AND (? = " + Integer.MIN_VALUE + " OR SERVICIO = ?) AND (? = '' OR TIPO_ASUN = ?)"
				+ " AND (? = '' OR CLASE_ASUN = ?) AND BANCO_ASUNTO = ? ORDER BY CLASE_ASUN, DATASOTR";
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.GlobalComun.url").toString());
				PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setInt(1, canal);
			ps.setInt(2, bancoInterno);
			ps.setString(3, referencia);
			ps.setInt(4, bancoProducto);
			ps.setInt(5, producto);
			ps.setInt(6, subproducto);
			ps.setInt(7, servicio);
			ps.setInt(8, servicio);
			ps.setString(9, tipoAsunto == null ? "" : tipoAsunto);
			ps.setString(10, tipoAsunto);
			ps.setString(11, claseAsunto == null ? "" : claseAsunto);
			ps.setString(12, claseAsunto);
			ps.setInt(13, bancoAsunto);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					ServicioAsunto asunto = new ServicioAsunto();
					asunto.sDatasotr = rs.getString(1);
					asunto.sTipoAsun = rs.getString(2);
					asunto.sLogon = rs.getString(3);
					asunto.sDiisoalf = rs.getString(4);
					asunto.sDesLibre = rs.getString(5);
					asunto.sClaseAsun = rs.getString(6);
					asunto.sAlias = rs.getString(7);
					resultado.addElement(asunto);
				}
			}
		} catch (Exception e) {
			throw new BbvaNGException("GGE9900001", "99", e.toString(), e);
		}
		return resultado;
	}
}
