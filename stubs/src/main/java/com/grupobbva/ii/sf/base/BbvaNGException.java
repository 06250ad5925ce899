/*
 * Stand-in for the host framework's business exception (com.grupobbva.ii.sf.base), which cannot be
 * had. Only the members that the project's code calls.
 */
package com.grupobbva.ii.sf.base;

/**
 * Excepción de negocio.
 */
public class BbvaNGException extends BbvaException {

	/**
	 * @param codeError código de error (p. ej. GGE9900009)
	 * @param gravedad gravedad del error
	 * @param parametro texto o parámetro del mensaje
	 * @param causa excepción de origen, puede ser null
	 */
	public BbvaNGException(String codeError, String gravedad, String parametro, Throwable causa) {
		super(codeError, parametro, causa);
	}
}
