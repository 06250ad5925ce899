<?xml version="1.0" encoding="UTF-8"?>
<!--
	Plantillas comunes de los listados HTML: cada elemento con campos se muestra como una tabla
	de nombre y valor, y sus elementos compuestos, dentro, en el orden del documento. Los
	importes (números con decimales) llevan el formato de importe recibido.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

	<xsl:param name="pformatoimporte" select="'#,##0.00'"/>
	<xsl:param name="pseparadormiles" select="','"/>
	<xsl:param name="pseparadordecimal" select="'.'"/>

	<xsl:template name="listado">
		<xsl:param name="titulo"/>
		<html>
			<head>
				<title><xsl:value-of select="$titulo"/></title>
			</head>
			<body>
				<h1><xsl:value-of select="$titulo"/></h1>
				<xsl:apply-templates select="/*" mode="bloque"/>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="*" mode="bloque">
		<div class="{name()}">
			<h2><xsl:value-of select="name()"/></h2>
			<xsl:if test="*[not(*)]">
				<table border="1" cellspacing="0" cellpadding="2">
					<xsl:for-each select="*[not(*)]">
						<tr>
							<th align="left"><xsl:value-of select="name()"/></th>
							<td><xsl:call-template name="valor"/></td>
						</tr>
					</xsl:for-each>
				</table>
			</xsl:if>
			<xsl:apply-templates select="*[*]" mode="bloque"/>
		</div>
	</xsl:template>

	<xsl:template name="valor">
		<xsl:choose>
			<xsl:when test="contains(., '.') and string(number(.)) != 'NaN'">
				<xsl:value-of select="translate(format-number(number(.), $pformatoimporte), ',.', concat($pseparadormiles, $pseparadordecimal))"/>
			</xsl:when>
			<xsl:otherwise>
				<xsl:value-of select="."/>
			</xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
