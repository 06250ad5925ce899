/*
 * Tests fixed-width field padding and the splitting of account strings into bank, office, plaza,
 * control digit, company and account parts. Each test reuses one formatter across several calls,
 * so every getter checked reflects only the most recent call.
 */
package tlcl.ficheros.exportacion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TLCLFormateoCamposYCuentasTest {

	/**
	 * Built as an empty anonymous subclass that overrides nothing, so formatearCampos runs exactly
	 * as the exporter defines it.
	 */
	private final TLCLComExportador exportador = new TLCLComExportador() {
	};

	@Test
	void formatearCamposRellenaSegunElTipoYCortaLoQueSobra() throws Exception {
		// Type 'A' pads spaces on the right, 'N' pads zeros on the left, 'D' pads zeros on the
		// right, and an unknown type with null gives all spaces. Input longer than the width keeps
		// its leading characters: "12345" at width 3 gives "123".
		assertEquals("AB   ", exportador.formatearCampos('A', "AB", 5));
		assertEquals("00042", exportador.formatearCampos('N', "42", 5));
		assertEquals("50000", exportador.formatearCampos('D', "5", 5));
		assertEquals("    ", exportador.formatearCampos('X', null, 4));
		assertEquals("123", exportador.formatearCampos('N', "12345", 3));
	}

	@Test
	void formateadorMexicoPorTipoDeCuenta() {
		TLCLOnFormateadorAsuntosMexico f = new TLCLOnFormateadorAsuntosMexico();
		// With type 40 the 18 digits split 3/3/12: bank "012", office "345", account
		// "678901234567".
		f.formatea("12", "x", "x", "012345678901234567", "40");
		assertEquals("012", f.getBanco());
		assertEquals("345", f.getOficina());
		assertEquals("678901234567", f.getCuenta());
		// Type 03 trims the surrounding spaces before the bank is set to "012" and the 16-digit
		// card becomes the account.
		f.formatea("12", "x", "x", " 1234567890123456 ", "03");
		assertEquals("012", f.getBanco());
		assertEquals("1234567890123456", f.getCuenta());
		// Type 99 ignores the given account for bank and office and yields the fixed "0074" and
		// "0000".
		f.formatea("12", "x", "x", "555", "99");
		assertEquals("0074", f.getBanco());
		assertEquals("0000", f.getOficina());
		// With SPE the plaza is the second argument "321"; with TRA it comes from digits 4 to 6 of
		// the account, "345".
		f.formatea("9", "321", "x", "012345678901234567", "40", "SPE");
		assertEquals("321", f.getPlaza());
		f.formatea("9", "321", "x", "012345678901234567", "40", "TRA");
		assertEquals("345", f.getPlaza());
	}

	@Test
	void formateoCuentasPorTipoDeCuenta() throws Exception {
		TLCLONFormateoCuentas f = new TLCLONFormateoCuentas();
		// "01" takes the first 3 digits as bank and the other 10 as account.
		f.formatearCuenta("01", "0121234567890");
		assertEquals("012", f.getBanco());
		assertEquals("1234567890", f.getCuenta());
		// "1000" splits 20 digits 4/4/2/10 into bank, office, control digit and account.
		f.formatearCuenta("1000", "00740123451234567890");
		assertEquals("0074", f.getBanco());
		assertEquals("0123", f.getOficina());
		assertEquals("45", f.getDigitoControl());
		assertEquals("1234567890", f.getCuenta());
		// "1014" takes a 5-digit company prefix, zero-padded to 10 ("12345" gives "0000012345"),
		// and then the same 20-digit split.
		f.formatearCuenta("1014", "1234500740123451234567890");
		assertEquals("0000012345", f.getEmpresa());
		assertEquals("0074", f.getBanco());
		// "1013" takes a 10-digit company prefix ahead of the 20-digit split; "1009" keeps the
		// whole string as the account and leaves the bank empty.
		f.formatearCuenta("1013", "987654321000740123451234567890");
		assertEquals("9876543210", f.getEmpresa());
		assertEquals("1234567890", f.getCuenta());
		f.formatearCuenta("1009", "CONV1");
		assertEquals("CONV1", f.getCuenta());
		assertEquals("", f.getBanco());
		// A five-digit account under type 40, which needs 18, throws.
		assertThrows(Exception.class, () -> f.formatearCuenta("40", "01234"));
	}
}
