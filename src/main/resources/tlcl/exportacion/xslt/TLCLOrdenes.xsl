<?xml version="1.0" encoding="UTF-8"?>
<!--
	Fichero de intercambio de una remesa: un registro por grupo del documento (cabecera, orden,
	concepto, subdetalle, totales...), en el orden del documento: el nombre del grupo y los valores
	de sus campos separados por ';'.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text" encoding="ISO-8859-1"/>

	<xsl:param name="pnombreficherolargo" select="''"/>

	<xsl:template match="/">
		<xsl:apply-templates select="//*[*[not(*)]]"/>
	</xsl:template>

	<xsl:template match="*">
		<xsl:value-of select="local-name()"/>
		<xsl:for-each select="*[not(*)]">
			<xsl:text>;</xsl:text>
			<xsl:value-of select="normalize-space(.)"/>
		</xsl:for-each>
		<xsl:text>&#10;</xsl:text>
	</xsl:template>
</xsl:stylesheet>
