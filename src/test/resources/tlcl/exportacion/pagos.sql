-- Datos de ejemplo de los generadores de pagos AR, MX, CL y VE (README y pruebas), cliente C1, orden 7.
-- Alta masiva (MNO, CL): el registro de origen OTRO no es de la cabecera
INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codEstado, desDocIdent, descOrigen, fechProceso, nombreFichero, codIdOrden, sucursal, actaUtde, codigoOrigen, codServicio, xtiDocIdent, referencia, bancSb) VALUES ('C1', 'MNO', '7', '001', '76543210-K', 'Empresa Uno', '20260315', 'ALTA01', 'OI7', '0101', 'S', 'E01', 'NOM', 'RUT', 'REF7', 117);
INSERT INTO DETALLE_FICHERO_CONFECCION (codigoCliente, claseOrden, idOrden, idOrigen, numRegistro, desDocident, nombre, apellidoPaterno, apellidoMaterno, xtiClaseAsu, codClientIn, desCuenta, desUbicacion, claveEmpleado, calle, colonia, municipio, poblacion, codComuna, codCiudad, ejecutivoAsignado, codSucuCrea) VALUES ('C1', 'MNO', '7', 'E01', 1, '111', 'Ana', 'Pérez', 'Gil', 'CTE', 'K1', '0001', 'Sur 1', 'E1', 'CA', 'COL', 'Mun', 'Pob', '13101', 5, 'EJ1', '0101');
INSERT INTO DETALLE_FICHERO_CONFECCION (codigoCliente, claseOrden, idOrden, idOrigen, numRegistro, desDocident, nombre, apellidoPaterno, apellidoMaterno, xtiClaseAsu, codClientIn, desCuenta, desUbicacion, claveEmpleado, calle, colonia, municipio, poblacion, codComuna, codCiudad, ejecutivoAsignado, codSucuCrea) VALUES ('C1', 'MNO', '7', 'E01', 2, '222', 'Luisa', 'Soto', 'Rey', 'CTE', 'K2', '0002', 'Norte 2', 'E2', 'AV', 'CEN', 'Mun', 'Pob', '13101', 5, 'EJ1', '0101');
INSERT INTO DETALLE_FICHERO_CONFECCION (codigoCliente, claseOrden, idOrden, idOrigen, numRegistro) VALUES ('C1', 'MNO', '7', 'OTRO', 1);
MERGE INTO LITERAL_MULTIIDIOMA KEY (CATALOGO, IDIOMA, CODIGO_LITERAL) VALUES ('CODESTCH', 1, 'CTE', 'Cte.', 'Cuenta corriente');
INSERT INTO CONCEPTOS_NO_TRADUCIBLES VALUES (117, 'INDDIR1', 'CA', 'Calle');
INSERT INTO CONCEPTOS_NO_TRADUCIBLES VALUES (117, 'INDDIR2', 'COL', 'Colonia');
INSERT INTO CONCEPTOS_NO_TRADUCIBLES VALUES (117, 'INDDIR1', 'AV', 'Avenida');
INSERT INTO CONCEPTOS_NO_TRADUCIBLES VALUES (117, 'INDDIR2', 'CEN', 'Centro');
MERGE INTO COMUNA KEY (codBanco, codComuna) VALUES ('001', '13101', 'Santiago Centro');
MERGE INTO PLAZA KEY (COD_BANCO, COD_PLAZA) VALUES (117, 5, 'Valparaíso');
-- Cheques devueltos (MX)
INSERT INTO CABECERA_CHEQUES_DEVUELTOS (codCliente, claseOrden, idOrden, COD_IDDEVCHE, DES_NOMFICH, QTY_TOTIMPOR, QNU_TOTREGIS) VALUES ('C1', 'DEV', '7', 'D1', 'DEVOL.TXT', 1500.5, 2);
INSERT INTO DETALLE_CHEQUES_DEVUELTOS (codCliente, claseOrden, idOrden, COD_DETALLED, DES_REFERENC, IMP_CHEQUEDE, DES_MOTIVDEV) VALUES ('C1', 'DEV', '7', 1, 'REF-B', 1000, 'Fondos insuficientes');
INSERT INTO DETALLE_CHEQUES_DEVUELTOS (codCliente, claseOrden, idOrden, COD_DETALLED, DES_REFERENC, IMP_CHEQUEDE, DES_MOTIVDEV) VALUES ('C1', 'DEV', '7', 2, 'REF-A', 500.5, 'Firma no coincide');
-- Puntos de venta (VE): la operación de 2025 queda fuera de las fechas de los ejemplos
INSERT INTO COMERCIOS VALUES ('C1', 'COM1', 'Comercio Uno');
INSERT INTO ESTABLECIMIENTOS_POS VALUES ('C1', 'EST1', 'Tienda Centro', 'CT1', '0108-0001');
INSERT INTO ESTABLECIMIENTOS_POS VALUES ('C1', 'EST2', 'Tienda Este', 'CT2', '0108-0002');
INSERT INTO MOVIMIENTOS_POS VALUES ('C1', 'EST1', '2026-03-02', '10:00', '4111', 'A1', 'P1', 'CR', 'S', 100, 2, 1, 5);
INSERT INTO MOVIMIENTOS_POS VALUES ('C1', 'EST1', '2026-03-01', '09:00', '5222', 'A2', 'P1', 'CR', 'N', 200, 3, 2, 0);
INSERT INTO MOVIMIENTOS_POS VALUES ('C1', 'EST1', '2026-03-03', '11:00', '6333', 'A3', 'P1', 'DB', 'S', 50, 1, 0, 0);
INSERT INTO MOVIMIENTOS_POS VALUES ('C1', 'EST1', '2025-12-31', '11:00', '6333', 'A4', 'P1', 'DB', 'S', 999, 1, 0, 0);
INSERT INTO MOVIMIENTOS_POS VALUES ('C1', 'EST2', '2026-03-05', '12:00', '7444', 'A5', 'P2', 'CR', 'S', 40, 2.5, 0, 0);
-- Pago a proveedores (AR)
INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codEstado, idOrigen, descOrigen, codDivisa, formPago, cuenta, numeroOrdenes, nombreFichero, fechProceso, referencia, sumImportes) VALUES ('C1', 'PAP', '7', '002', 'E01', 'Empresa AR', 'ARS', 'TRA', '0017-1', 1, 'PAP07', '20260315', 'R7', 1000);
INSERT INTO FECHAS_ORDEN VALUES ('C1', 'PAP', '7', '20260310', '20260312', '20260315');
INSERT INTO DETALLE_ORDEN (idDetalle, codCliente, claseOrden, idOrden, importe, codFactura, fechaExpedicion, fecFactura, codOrigen) VALUES (101, 'C1', 'PAP', '7', 1000, 'F1', '20260312', '20260315', 'E01');
INSERT INTO DESTINO_ORDEN (idDetalle, codDestino, descDestino, oficinaBancoDestino, tipoDocumento, nifDestino, codBanco, codSucurent, cuentaDestino, codComuna, domiDestino1, plaza, domiDestino3, eMail, codProvincia) VALUES (101, 'P1', 'Proveedor Uno', '0123', 'CUIT', '30-1', '0017', '0123', '1234567', '30', 'Mitre|123|A|4', 'CABA', '1000', 'p@x.ar', 1);
INSERT INTO RETENCIONES_ORDEN VALUES ('C1', 'PAP', '7', 101, 'GA', 'CG-1', 'RG830', 12.5);
INSERT INTO AUTORIZADOS_ORDEN VALUES ('C1', 'PAP', '7', 101, 'E01', 'P1', 1, 'Juan Autorizado', 'DNI', '20111');
INSERT INTO DETALLE_COMPROBANTE VALUES ('CI1', 'C1', 'PAP', '7', 101, '20260301', 'Factura A', '+', 'FA-1', 'FAC', NULL, '1', '0', 800);
INSERT INTO DETALLE_COMPROBANTE VALUES ('CI2', 'C1', 'PAP', '7', 101, '20260302', 'Factura B', '+', 'FB-2', 'FAC', 'GA', '0', '1', 200);
INSERT INTO RETENCIONES_COMPROBANTE (codCompInt, numRetencion, tipoRetencion, alicuotaIVAFac, alicuotaIVARet, importeIVAFac, importeIVARet) VALUES ('CI1', 1, 'IV', '21', '10.5', 168, 16.8);
INSERT INTO RETENCIONES_COMPROBANTE (codCompInt, numRetencion, tipoRetencion, numCertificado, numIngresosBrutos, baseImponible, alicuota1, importe1, codProvincia) VALUES ('CI1', 2, 'IB', 'CIB-1', 'IB-99', 800, '3', 24, 2);
INSERT INTO RETENCIONES_COMPROBANTE (codCompInt, numRetencion, tipoRetencion, numCertificado, codRetencion, importe1, codProvincia) VALUES ('CI2', 1, 'ES', 'CES-1', 'SUSS', 4, 1);
-- Estados Banxico (MX): los de la clase TRO no salen en un comprobante TEO
INSERT INTO ESTADOS_BANXICO VALUES ('01', 'TEO', 1, 'ENV', 'Enviada');
INSERT INTO ESTADOS_BANXICO VALUES ('01', 'TEO', 2, 'LIQ', 'Liquidada');
INSERT INTO ESTADOS_BANXICO VALUES ('01', 'TRO', 1, 'OTR', 'Otra clase');
