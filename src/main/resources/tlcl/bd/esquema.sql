-- Tablas de la aplicación (H2). Se ejecuta al abrir la conexión: INIT=RUNSCRIPT de la URL.

-- Bancos

-- Órdenes: cabeceras, detalles, destinos, conceptos e histórico

-- Exportación: servicios y catálogos de los generadores

-- Web: ficheros, modos de creación, ordenantes

-- Web: destinatarios internacionales
