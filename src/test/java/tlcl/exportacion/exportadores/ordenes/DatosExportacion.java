package tlcl.exportacion.exportadores.ordenes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Statement;
import java.util.Hashtable;

import com.ibm.dse.base.Settings;

import tlcl.exportacion.nucleo.TLCLOnExportadoresFactory;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Base de datos en memoria y ejecución de exportaciones para las pruebas de los generadores.
 */
class DatosExportacion {

	static final String CFG = "tlcl/exportacion/TLCLCfgExportacion.xml";

	/**
	 * Apunta los dos recursos a una base de datos en memoria nueva y abre su conexión.
	 */
	static TLCLControlServicio abrir(String nombre) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive for the whole JVM, so each nombre
		// must be distinct to keep its data apart. The escaped semicolon keeps both RUNSCRIPT
		// statements inside INIT.
		String url = "jdbc:h2:mem:" + nombre + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:tlcl/bd/esquema.sql'\\;"
				+ "RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'";
		// Both resources get the same URL, so either connection sees the same rows.
		Settings.getSettings().setValueAt("bd.CashLatam.url", url);
		Settings.getSettings().setValueAt("bd.GlobalComun.url", url);
		TLCLControlServicio cs = new TLCLControlServicio();
		cs.crearConexionBD("CashLatam", true);
		return cs;
	}

	static void ejecutar(TLCLControlServicio cs, String... sentencias) throws Exception {
		try (Statement st = cs.getConexionBD().createStatement()) {
			for (String sql : sentencias) {
				st.execute(sql);
			}
		}
	}

	/**
	 * Genera el fichero del exportador con la configuración de la aplicación y devuelve su texto.
	 */
	static String generar(String idExportador, Hashtable datos) throws Exception {
		Hashtable salida = TLCLOnExportadoresFactory.getInstance(idExportador, CFG).generarFichero(datos);
		// The output is decoded as ISO-8859-1, and expectations with accented text rely on that
		// encoding.
		return new String(Files.readAllBytes(new File((String) salida.get("FicheroGenerado")).toPath()), StandardCharsets.ISO_8859_1);
	}
}
