/*
 * Reads the MT101 instructions for one order class from INSTRUCCION_MT101, sorted by
 * ID_INSTRUCCION. It returns them as TLCLNeInfInstruccion objects in a Vector under
 * salida.instrucciones. Only entrada.claseOrden is read, so codCliente does not change the result.
 */
package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.ic.TLCLNeInfInstruccion;

/**
 * OM tlcl_com_pi_consultar_instrucciones_mt101_om: instrucciones MT101 de una clase de orden.
 * <p>Entrada: codCliente, claseOrden, sUsuarioModif. Salida: instrucciones (Vector de
 * TLCLNeInfInstruccion, por código).</p>
 */
public class TLCLOmComPiConsultarInstruccionesMt101 extends TLCLOperacionMulticanal {

	private static final String SQL_INSTRUCCIONES = "SELECT ID_INSTRUCCION, DES_OBLIG FROM INSTRUCCION_MT101"
			+ " WHERE CLASE_ORDEN = ? ORDER BY ID_INSTRUCCION";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		PreparedStatement ps = control.getConexionBD().prepareStatement(SQL_INSTRUCCIONES);
		ps.setString(1, (String) getValueAt("entrada.claseOrden"));
		// An order class with no instructions yields an empty Vector rather than null.
		Vector instrucciones = new Vector();
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			TLCLNeInfInstruccion instruccion = new TLCLNeInfInstruccion();
			// Columns are read by position, 1 for ID_INSTRUCCION and 2 for DES_OBLIG, so these
			// indexes must follow the SELECT order.
			instruccion.sIdInstruccion = rs.getString(1);
			instruccion.sDesOblig = rs.getString(2);
			instrucciones.addElement(instruccion);
		}
		setValueAt("salida.instrucciones", instrucciones);
	}
}
