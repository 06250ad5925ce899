/*
 * Stand-in for the host framework's base exception (com.grupobbva.ii.sf.base), which cannot be
 * had. Only the members that the project's code calls.
 */
package com.grupobbva.ii.sf.base;

/**
 * Excepción base de la arquitectura: lleva un código de error y el objeto de origen.
 */
public class BbvaException extends Exception {

	private String codeError;

	private Object origen;

	public BbvaException(String codeError, String message, Throwable cause) {
		super(message != null ? message : codeError, cause);
		this.codeError = codeError;
	}

	public String getCodeError() {
		return codeError;
	}

	public void setCodeError(String codeError) {
		this.codeError = codeError;
	}

	public Object getOrigen() {
		return origen;
	}

	public void setOrigen(Object origen) {
		this.origen = origen;
	}
}
