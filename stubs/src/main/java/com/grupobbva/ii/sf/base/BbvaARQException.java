/*
 * Stand-in for the host framework's architecture exception (com.grupobbva.ii.sf.base), which cannot
 * be had. Only the members that the project's code calls.
 */
package com.grupobbva.ii.sf.base;

/**
 * Excepción de arquitectura.
 */
public class BbvaARQException extends BbvaNGException {

	public BbvaARQException(String codeError, Throwable causa) {
		super(codeError, "99", causa != null ? causa.toString() : null, causa);
	}

	/**
	 * Tipifica una excepción: una BbvaARQException sin código nuevo se devuelve tal cual; una
	 * BbvaNGException conserva su código si no se da otro; cualquier otra se envuelve con el
	 * código dado.
	 *
	 * @param codigo código de error, o null para conservar el de la causa
	 * @param causa excepción de origen, puede ser null
	 * @return la excepción tipificada
	 */
	public static BbvaARQException tipificarExcepcion(String codigo, Throwable causa) {
		if (codigo == null && causa instanceof BbvaARQException) {
			return (BbvaARQException) causa;
		}
		if (codigo == null && causa instanceof BbvaException) {
			codigo = ((BbvaException) causa).getCodeError();
		}
		BbvaARQException arq = new BbvaARQException(codigo, causa);
		if (causa instanceof BbvaException) {
			arq.setOrigen(((BbvaException) causa).getOrigen());
		}
		return arq;
	}
}
