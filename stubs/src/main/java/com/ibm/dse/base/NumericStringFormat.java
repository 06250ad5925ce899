/*
 * Stand-in for the host framework's numeric formatter (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formato numérico de un campo de datos, con punto decimal y sin separador de miles salvo que
 * se pida.
 */
public class NumericStringFormat {

	private boolean useThousandsSeparator = true;

	private boolean showDecimals = true;

	private int decimalPlaces = 2;

	public void setUseThousandsSeparator(boolean use) {
		useThousandsSeparator = use;
	}

	public void setShowDecimals(boolean show) {
		showDecimals = show;
	}

	public void setDecimalPlaces(int places) {
		decimalPlaces = places;
	}

	public char getDecimalSeparator() {
		return '.';
	}

	/**
	 * @param campo campo con un número (Number o texto numérico)
	 * @return el número con los decimales pedidos, p. ej. "1234.50"
	 */
	public String formatField(DataField campo) throws DSEInvalidArgumentException {
		Object valor = campo.getValue();
		if (valor == null) {
			throw new DSEInvalidArgumentException("valor nulo");
		}
		BigDecimal numero;
		try {
			numero = new BigDecimal(valor.toString().trim());
		} catch (NumberFormatException e) {
			throw new DSEInvalidArgumentException(valor.toString());
		}
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator(getDecimalSeparator());
		simbolos.setGroupingSeparator(',');
		StringBuffer patron = new StringBuffer(useThousandsSeparator ? "#,##0" : "0");
		int decimales = showDecimals ? decimalPlaces : 0;
		if (decimales > 0) {
			patron.append('.');
			for (int i = 0; i < decimales; i++) {
				patron.append('0');
			}
		}
		DecimalFormat formato = new DecimalFormat(patron.toString(), simbolos);
		formato.setRoundingMode(java.math.RoundingMode.HALF_UP);
		return formato.format(numero);
	}
}
