-- Remesa de ejemplo (CL, TRA) para el arranque de los generadores de exportación (README).
INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codEstado, codClieCash, codigoOrigen, desDocIdent, descOrigen, cuenta, codDivisa, codServicio, numeroRemesa, bancSb, numeroOrdenes, sumImportes, fechProceso, referencia, usuario, tipoEmisor, codSubProd)
 VALUES ('0023000221100000', 'TRA', 'CLA00001', '001', '0023000221100000', 'EMI01', '76123456-7', 'Empresa Ejemplo SA', '00230002210012345678', 'CLP', 'S01', 15, 117, 2, 350000.50, '20241212', 'REF-001', 'usuario01', 'E', 'SP1');
INSERT INTO DETALLE_ORDEN (idDetalle, codCliente, claseOrden, idOrden, importe, formaPago, referenciaDetalle, fechaValor, codPlazaPag, referenciaDocumento) VALUES
 (1, '0023000221100000', 'TRA', 'CLA00001', 150000.25, 'S', 'FAC-1', '20241213', 1, 'DOC1'),
 (2, '0023000221100000', 'TRA', 'CLA00001', 200000.25, 'N', 'FAC-2', '20241213', 1, 'DOC2');
INSERT INTO DESTINO_ORDEN (idDetalle, codDestino, nomBeneficiario, cuentaDestino, iCodBanCsb, codComuna, sClaseAsu, codEntrega) VALUES
 (1, 'BEN1', 'Juan Pérez', '11112222', 1, '13101', 'CC', 'E1'),
 (2, 'BEN2', 'Ana Núñez', '33334444', 37, '13102', 'CV', 'E1');
INSERT INTO CONCEPTO_DETALLE (idDetalle, numConcepto, descConcepto, importeConcepto) VALUES (1, 1, 'Pago factura 1', 150000.25);
MERGE INTO SERVICIO_ORDEN KEY (claseOrden, codServicio) VALUES ('TRA', 'S01', 'Transferencias', 'Transferencias a terceros');
MERGE INTO COMUNA KEY (codBanco, codComuna) VALUES ('117', '13101', 'Santiago Centro');
MERGE INTO PLAZAS KEY (codBanco, codPlaza) VALUES ('117', '1', 'Santiago');
MERGE INTO TTLCLBSP KEY (codBanco, codBancoCsb) VALUES ('117', '1', 'Banco de Chile'), ('117', '37', 'Banco Santander');
MERGE INTO LITERAL_MULTIIDIOMA KEY (CATALOGO, IDIOMA, CODIGO_LITERAL) VALUES ('CODESTCH', 1, 'CC', 'Cuenta corriente', 'Cuenta corriente'), ('CODENTCH', 1, 'E1', 'Abono en cuenta', 'Abono en cuenta');
INSERT INTO SUBDETALLE (idDetalle, numSubDetalle, xtiConcep, fecDoc, codNumDoc, descDoc, impConcep) VALUES (1, 1, 1, DATE '2024-12-01', 'F001-1', 'Factura uno', 100000.25), (1, 2, 2, DATE '2024-12-02', 'NC01-1', 'Nota de crédito', 50000);
