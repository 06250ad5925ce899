<?xml version="1.0" encoding="UTF-8"?>
<!--
	Fichero de alta masiva de clientes: un registro por línea, campos separados por ';' y
	precedidos del tipo de registro: CAB cabecera, DET cada cliente.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

	<xsl:output method="text" encoding="ISO-8859-1"/>

	<xsl:template match="/remesa">
		<xsl:for-each select="cabecera">
			<xsl:call-template name="registro"><xsl:with-param name="tipo" select="'CAB'"/></xsl:call-template>
		</xsl:for-each>
		<xsl:for-each select="ordenes/orden">
			<xsl:call-template name="registro"><xsl:with-param name="tipo" select="'DET'"/></xsl:call-template>
		</xsl:for-each>
	</xsl:template>

	<!-- El tipo y los campos del elemento, separados por ';', y un fin de línea. -->
	<xsl:template name="registro">
		<xsl:param name="tipo"/>
		<xsl:value-of select="$tipo"/>
		<xsl:for-each select="*">
			<xsl:text>;</xsl:text>
			<xsl:value-of select="."/>
		</xsl:for-each>
		<xsl:text>&#10;</xsl:text>
	</xsl:template>
</xsl:stylesheet>
