/*
 * Checks that service codes are looked up in a CS_<country>.properties file in the directory set
 * as pathIncorpXML, and that an unknown key or a country with no file gives an empty string.
 */
package tlcl.comun.codigoservicio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.dse.base.Settings;

class TLCLNuevosCodigoServicioTest {

	@Test
	void buscaElCodigoEnElFicheroDelPais(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("CS_zz.properties"), "# codigos\nOTRO_SERVICIO=1111\nFIRMA_DE_ARCHIVOS = 8550 \n");
		Settings.getSettings().setValueAt("pathIncorpXML", dir.toString());
		TLCLNuevosCodigoServicio cs = TLCLNuevosCodigoServicio.getInstancia();
		// The line in the file has spaces around the "=" and after the value, yet the test expects
		// exactly "8550".
		assertEquals("8550", cs.getNewCodigoServicio("zz", TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS));
		assertEquals("", cs.getNewCodigoServicio("zz", "NO_EXISTE"));
		assertEquals("", cs.getNewCodigoServicio("yy", TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS));
	}
}
