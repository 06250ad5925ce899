package tlcl.multipais.web.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionMulticanal;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

/**
 * Operacion de la pantalla ‘Creación Manual de una Orden’.
 * Datos generales de una orden.
 */
public class TLCLOpCreacionManualDatosCabecera extends TLCLOperacionPresentacion
{

	public TLCLOpCreacionManualDatosCabecera()
	{
		super();
	}

	public TLCLOpCreacionManualDatosCabecera(String anOperationName) throws IOException
	{
		super(anOperationName);
	}

	public TLCLOpCreacionManualDatosCabecera(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException
	{
		super(anOperationName, aParentContext);
	}

	public TLCLOpCreacionManualDatosCabecera(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
	{
		super(anOperationName, aParentContext);
	}

	/**altaCuenta
	 * sin implementar
	 */
	public void altaCuenta() throws Exception
	{
	}

	/**altaOrdenante
	semaforo: 2*/
	public void altaOrdenante() throws Exception
	{
		try 
		{
			// inicializamos los datos del ordenante
			KeyedCollection kcOP = (KeyedCollection)this.getElementAt("datosOrdenante");
			kcOP.setValueAt("codOrigen","");
			kcOP.setValueAt("descOrigen", "");
			kcOP.setValueAt("codCliente", "");
			kcOP.setValueAt("claseOrden","");
			kcOP.setValueAt("domiOrigen1","");
			kcOP.setValueAt("domiOrigen2","");
			kcOP.setValueAt("domiOrigen3","");
			kcOP.setValueAt("localidad","");
			kcOP.setValueAt("codProvincia","");
			kcOP.setValueAt("sufijoPostal","");
			kcOP.setValueAt("numeroReferencia","");
			kcOP.setValueAt("tipoReferencia","");
			kcOP.setValueAt("referenciaAutoRmt101", "");
			kcOP.setValueAt("codSociedad", "");
			kcOP.setValueAt("oficinaTomadora","");
			kcOP.setValueAt("sFechaModif","");
			kcOP.setValueAt("sUsuarioModif","");
			
			IndexedCollection icCuentasOP = (IndexedCollection)this.getElementAt("cuentasOrdenante");
			
			// Accounts are cleared before numeroCuentas is set, so the count written below is
			// always "0".
			icCuentasOP.removeAll();
			
			this.setValueAt("codOrigen", "");
			this.setValueAt("codNifOrigen", "");
			this.setValueAt("descOrigen", "");
			this.setValueAt("localidad", "");
			this.setValueAt("domicilio", "");
			this.setValueAt("domicilio2", "");
			this.setValueAt("codigoProvincia", "");
			this.setValueAt("sufijoPostal", "");
			// numeroReferencia starts at "0" on the screen while the ordenante collection holds it
			// empty.
			this.setValueAt("numeroReferencia", "0");
			this.setValueAt("tipoReferencia", "");
			this.setValueAt("referenciaAutoRmt101", "");
			this.setValueAt("codSociedad", "");
			this.setValueAt("oficinaTomadora", "");
			this.setValueAt("infAntiguo", "");
			this.setValueAt("numeroCuentas", String.valueOf(icCuentasOP.size()));
			
			//Asigna a la cabecera el tipo de mantenimiento 
			this.setValueAt("mantenimiento","A");		
			//Realiza consulta de Cuentas, refresca pantalla y vuelve a localizacion
			consultarCuentas();
			this.setEstado("2");
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" altaOrdenante() " + e.toString());
			throw e;
		}
	}

	/**borrarCuenta
	 * semaforo: 2 si alta, 3 si modifica*/
	public void borrarCuenta() throws Exception
	{
		try
		{
			//borra una cuenta
			int registro = Integer.valueOf((String)this.getValueAt("registroCuenta")).intValue();
			
			// recuperamos los datos de la cuenta a borrar
			IndexedCollection icCuentas = (IndexedCollection)this.getElementAt("cuentasOrdenante");
			// registroCuenta must be a valid index in cuentasOrdenante; later records shift down
			// by one after removal.
			icCuentas.removeElementAt(registro);
			this.setValueAt("numeroCuentas", String.valueOf(icCuentas.size()));				
			
			//grabarordenantes
			if(icCuentas.size()>0) this.grabarOrdenante();
			
			// With any mantenimiento other than "A" or "M" the state is left as it was.
			if (((String)this.getValueAt("mantenimiento")).equals("A"))
			{
				this.setEstado("2");
			}
			else if (((String)this.getValueAt("mantenimiento")).equals("M"))
			{
				this.setEstado("3");
			}
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" borrarCuenta() " + e.toString());
			throw e;
		}
	}

	/**borrarOrdenante
	 * sin implementar
	 * */
	public void borrarOrdenante() throws Exception
	{
	}

	/**cargarCuentasFactoring
	 * sin implementar */
	public void cargarCuentasFactoring() throws Exception
	{
	}

	/**cargarCuentasOrdenante
	 * sin implementar
	 * */
	public void cargarCuentasOrdenante() throws Exception
	{
	}

	/**confirmarCuenta
	 * semaforo: 3 si correcto, 9 si la cuenta no es valida, 7 si la cuenta esta duplicada
	 * */
	public void confirmarCuenta() throws Exception
	{
		boolean isCuentaDuplicada = false;
		boolean isCuentaValida 	  = true;
		try
		{
			// se comprueba el tipo de orden
			String tipoOrden = (String)this.getValueAt("tipoOrden");
			
			// REM, CNF and FAC take the single-account path below; every other order type takes
			// its accounts from the checkbox selection of asuntosValidos.
			if (!tipoOrden.equals("REM") && !tipoOrden.equals("CNF") && !tipoOrden.equals("FAC"))
			{				
				// se recuperan los asuntos seleccionados a actualizar y se guardan
				String seleccionados = (String)this.getValueAt("seleccionados");
				IndexedCollection icAsuntos = (IndexedCollection)this.getElementAt("asuntosValidos");
				
				// primero se borran todas las cuentas del ordenante
				IndexedCollection icCuentas = (IndexedCollection)this.getElementAt("cuentasOrdenante");
				// The account list is rebuilt from the selection rather than merged, so accounts
				// not marked with "1" are dropped from the ordenante.
				icCuentas.removeAll();
				
				// ahora se da de alta las cuentas seleccionadas
				for (int i=0; i<icAsuntos.size(); i++)
				{
					KeyedCollection kcAsunto = (KeyedCollection)icAsuntos.getElementAt(i);
					if (seleccionados.substring(i, i+1).equals("1"))
					{
						// elemento seleccionado; lo copiamos a las cuentas del ordenante
						KeyedCollection kcCuenta = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icCuentas.getElementSubTag());
						kcCuenta.setValueAt("banco", (String)kcAsunto.getValueAt("banco"));
						kcCuenta.setValueAt("oficina", (String)kcAsunto.getValueAt("oficina"));
						kcCuenta.setValueAt("dc", (String)kcAsunto.getValueAt("dc"));
						kcCuenta.setValueAt("numCuenta", (String)kcAsunto.getValueAt("numCuenta"));
						icCuentas.addElement(kcCuenta);
					}
				}
				
				// actualizamos las cuentas asociadas al ordenante
				this.setValueAt("numeroCuentas", String.valueOf(icCuentas.size()));
				this.grabarOrdenante();
				this.setValueAt("mantenimiento", "M");
				this.setEstado("3");
			}
			else
			{
				// se valida la cuenta
				if (!tipoOrden.equals("REM") && !tipoOrden.equals("FAC") && !tipoOrden.equals("CNF"))
					isCuentaValida = this.isCuentaValida();
				
				// se comprueba si la cuenta ya existe en el ordenante
				isCuentaDuplicada = this.isCuentaDuplicada();
				if(isCuentaValida && !isCuentaDuplicada)
				{
					// A mantenimientoCuenta other than "A" or "M" changes no account but still
					// saves and moves to state 3.
					if(((String)this.getValueAt("mantenimientoCuenta")).equals("A"))
					{
						// se da de alta la cuenta en el ordenante
						IndexedCollection icCuentas = (IndexedCollection)this.getElementAt("cuentasOrdenante");
						KeyedCollection kcCuenta = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icCuentas.getElementSubTag());
		
						kcCuenta.setValueAt("banco", (String)this.getValueAt("banco"));
						kcCuenta.setValueAt("oficina", (String)this.getValueAt("oficina"));
						kcCuenta.setValueAt("dc", (String)this.getValueAt("dc"));
						kcCuenta.setValueAt("numCuenta", (String)this.getValueAt("numCuenta"));
					
						icCuentas.addElement(kcCuenta);
						this.setValueAt("numeroCuentas", String.valueOf(icCuentas.size()));
					}
					else if(((String)this.getValueAt("mantenimientoCuenta")).equals("M"))
					{
						// registroCuenta must be a decimal index inside cuentasOrdenante; a
						// non-numeric value throws NumberFormatException and an index out of range
						// fails in getElementAt.
						int registro = Integer.valueOf((String)this.getValueAt("registroCuenta")).intValue();
		
						// se modifica una cuenta existente del ordenante
						IndexedCollection icCuentas = (IndexedCollection)this.getElementAt("cuentasOrdenante");
						KeyedCollection kcCuenta = (KeyedCollection)icCuentas.getElementAt(registro);
						 
						//se actualizan los datos de la cuenta
						kcCuenta.setValueAt("banco", (String)this.getValueAt("banco"));
						kcCuenta.setValueAt("oficina", (String)this.getValueAt("oficina"));
						kcCuenta.setValueAt("dc", (String)this.getValueAt("dc"));
						kcCuenta.setValueAt("numCuenta", (String)this.getValueAt("numCuenta"));
					}
		
					this.grabarOrdenante();
					this.setValueAt("mantenimiento", "M");
					this.setEstado("3");
				}
				else if(!isCuentaValida)
					this.setEstado("9");
				else if(isCuentaDuplicada)
					this.setEstado("7");
			}
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" confirmarCuenta() " + e.toString());
			throw e;
		}
	}

	/**Confirmar Formulario
	 semaforo 12 si el asunto no es valido
	 semaforo 8 si el codigo de origen ya existe en un alta
	 */
	public void confirmarFormulario() throws Exception
	{
		try
		{
			//realiza varias consultas
			// se crea y ejecuta la operacion multicanal para recuperar la existencia del codigo origen de ordenante
			this.setNombreOM("tlbhgen_existe_origen_om");
			OperacionMulticanal om = creaOM(this.getNombreOM());
			
			om.setValueAt("entrada.codigoCliente", this.getEmpresa());
			om.setValueAt("entrada.tipoOrden", this.getValueAt("tipoOrden"));
			om.setValueAt("entrada.codigoPresentador", "");
			om.setValueAt("entrada.sufijoPresentador", "");
			om.setValueAt("entrada.codOrigen", (String)this.getValueAt("codOrigen"));
			om.setValueAt("entrada.usuario", this.getUsuario());
			
			// The existence query runs before any check, so it is executed even when the order is
			// rejected for its asunto.
			om.execute();
			
			// Because isAsuntoValido always returns true, state 12 is never set as written; the
			// existence check then applies only to new ordenantes (mantenimiento "A").
			if(((String)this.getValueAt("tipoOrden")).equals("REM") && !this.isAsuntoValido())
			{
				this.setEstado("12");
			}
			else if (((String)om.getValueAt("salida.existe")).equals("OK") && ((String)this.getValueAt("mantenimiento")).equals("A"))
			{
				// el código de ordenante es ya existente
				this.setEstado("8");
			}
			else
			{
		 	    // seguimos con la ejecución habitual
				String botonPulsado = (String)this.getValueAt("botonPulsado");
				// Any other button value leaves the state unchanged.
				if (botonPulsado.equals("A"))
					this.confirmarOrdenante();
				else if (botonPulsado.equals("C"))
					this.altaCuenta();
				else if (botonPulsado.equals("M"))
					this.modificarCuenta();
			}
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" confirmarFormulario() " + e.toString());
			throw e;
		}
	}

	/**
	 confirmarOrdenante
	 * graba el ordenante y consulta los ordenantes
	 */
	public void confirmarOrdenante() throws Exception
	{
		try
		{
			//si no error => consultarordenantes
			this.grabarOrdenante();
			this.consultarOrdenantes();
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" confirmarOrdenante() " + e.toString());
			throw e;
		}
	}

	/**consultarBancos
	 * sin implementar*/
	public void consultarBancos() throws Exception
	{
	}

	/**
	consultarCuentas
	 * sin implementar*/
	public void consultarCuentas() throws Exception
	{
	}

	/**consultarOrdenantes
	 * sin implementar
	 * */
	public void consultarOrdenantes() throws Exception
	{
	}

	/**
	 copiarAOMCtasOrdenantes
	 * copia los datos de la localizacion a la OM de cuentaordenantes
	 * */
	public void copiarAOMCtasOrdenantes() throws Exception
	{
		// recuperamos los datos de entrada de la operación multicanal de cuentas del ordenante
		KeyedCollection kcEntradaOM = (KeyedCollection)this.getElementAt(getNombreOM()+"-data.entrada");
	
		// se copian los datos de la localización a la kc de la operación multicanal
		kcEntradaOM.setValueAt("codigoCliente",this.getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden",this.getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("codigoOrigen",this.getValueAt("codOrigen"));
		kcEntradaOM.setValueAt("usuario", this.getUsuario());
				
	}

	/**
	 copiarAOMFechasLimite
	 * copia los datos de la localización a la OM de fechas límite
	 * */
	public void copiarAOMFechasLimite() throws Exception
	{
	// recuperamos los datos de entrada de la operación multicanal de fechas límite
		KeyedCollection kcEntradaOM = (KeyedCollection)this.getElementAt(getNombreOM()+"-data.entrada");
	
		// obtenemos los datos necesarios desde la OM de recuperar cuentas del ordenante
		String nomOM = "tlcl_com_cuentas_ordenante_om";
		
		// se crea la operacion multicanal
		this.setNombreOM(nomOM);
		// The input collection was fetched before the name is changed, so the values below still
		// go into the fechas limite operation.
		OperacionMulticanal om = creaOM(nomOM);
	
		// recuperamos todas las cuentas del ordenante; ahora nos interesa el código de banco global
		IndexedCollection icCuentasOM = (IndexedCollection)om.getElementAt("salida.listadoCuentas");
		// Reads the bank code from the first account only, so the listing must hold at least one
		// account or getElementAt(0) fails.
		String codBancoGlobal = (String)((KeyedCollection)icCuentasOM.getElementAt(0)).getValueAt("codigoBancoCSB");
	
		// se copian los datos necesarios a la operación multicanal
		kcEntradaOM.setValueAt("claseOrden", this.getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("codBancoGbl", codBancoGlobal);
		kcEntradaOM.setValueAt("sUsuarioModif", this.getUsuario());
	}

	/**copiarDesdeOMCtasOrdenantes
		 * copia los datos de la respuesta de la OM cuentas ordenante a los datos de la operación
		 * */
	public void copiarDesdeOMCtasOrdenantes(OperacionMulticanal om) throws Exception
	{
		IndexedCollection icCuentasOM = (IndexedCollection)om.getElementAt("salida.listadoCuentas");
		IndexedCollection icCuentasOP = (IndexedCollection)this.getElementAt("cuentas");
		
		// The target list is cleared first so that repeated loads do not append the same accounts
		// twice.
		icCuentasOP.removeAll();
					
		for(int i=0; i < icCuentasOM.size(); i++)				
		{
			KeyedCollection kcCuentaOM = (KeyedCollection)icCuentasOM.getElementAt(i);
			KeyedCollection kcCuentaOP = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icCuentasOP.getElementSubTag());
					
			kcCuentaOP.setValueAt("codigoDivisa", kcCuentaOM.getValueAt("codigoDivisa"));
			// The account shown to the user is the OM's descCuenta, stored under cuentaCargo.
			kcCuentaOP.setValueAt("cuentaCargo", kcCuentaOM.getValueAt("descCuenta"));
			kcCuentaOP.setValueAt("codigoBancoCSB", kcCuentaOM.getValueAt("codigoBancoCSB"));
			kcCuentaOP.setValueAt("codigoSwift", kcCuentaOM.getValueAt("codigoSwift"));
			kcCuentaOP.setValueAt("aliasCuenta", kcCuentaOM.getValueAt("aliasCuenta"));
			//Campo de señalizacion de uso de asunto
			kcCuentaOP.setValueAt("fmtoAsuntoEntrada", kcCuentaOM.getValueAt("fmtoAsuntoEntrada"));
			
			icCuentasOP.addElement(kcCuentaOP);
		}
	}

	/**copiarDesdeOMFechasLimite
	 * copia los datos de la respuesta de la OM fechas limite a los datos de la operación
	 * para esto se requiere la fecha del sistema
	 * */
	public void copiarDesdeOMFechasLimite(	OperacionMulticanal om,
	String fechaSistema)
	throws Exception
	{
	// Both limits are read as decimal strings from the fechas limite output; a non-numeric or
	// empty value throws NumberFormatException.
	int limiteSup = Integer.parseInt((String)this.getValueAt("tlcl_com_fechas_limite_om-data.salida.limiteSup"));
	int limiteInf = Integer.parseInt((String)this.getValueAt("tlcl_com_fechas_limite_om-data.salida.limiteInf"));
		// se calcula la fecha máxima pero en días naturales, es decir, directamente la fecha del sistema + días 
		
		this.setValueAt("fechaMaxima", TLCLGnFecha.sumarDias(fechaSistema, limiteSup));	
		// se calcula la fecha mínima pero en días hábiles; podría ocurrir que segun la hora del día, sea incluso la fecha en curso
		this.setValueAt("fechaMinima", TLCLOnAsignarFechaProceso.obtenerFechaProcesoValida(limiteInf));
	
	}

	/**datoscabecera
	 * semaforo: 1
	 * */
	public void datosCabecera() throws BbvaNGException
	{
		try
		{
			TLCLDateFormat dateFormat = new TLCLDateFormat();
			dateFormat.setPattern("yyyyMMdd");
			String sFechaSistema = dateFormat.format(new GregorianCalendar().getTime());
			
			// Positions depend on the yyyyMMdd pattern set above: for "20240315" dia is "15", mes
			// "03" and anio "2024".
			String dia = sFechaSistema.substring(6);
	 		String mes = sFechaSistema.substring(4,6);
	 		String anio = sFechaSistema.substring(0,4);

	 		this.setValueAt("diaProceso",dia);
			this.setValueAt("mesProceso",mes);
			this.setValueAt("anioProceso",anio);
			
			// nominas de Mexico
			if(((String)this.getValueAt("pais")).equalsIgnoreCase("MX") && ((String) this.getValueAt("tipoOrden")).equalsIgnoreCase("NOM"))
			{
			  //referencia formada por el canal y los 6 últimos dígitos de la referencia externa
			  String canal = "8";
			  String refExt = (String)(getDato("s_cod_refext"));
			  // Assumes the external reference has at least six characters; a shorter one throws
			  // StringIndexOutOfBoundsException, which ends up typed as GGE9900001. Example:
			  // "0001234567" gives referencia "8234567".
			  refExt = refExt.substring(refExt.length()-6);

			  String referencia = canal + refExt;
			  this.setValueAt("referencia",referencia);
			}
			else
			{
			  //referencia en formato tipoOrden  dd-mm-yyyy
				this.setValueAt("referencia",
			 		((String)this.getValueAt("tipoOrden"))+
			 		"  "+ dia+"-"+mes+"-"+anio);
			}

			// se crea y ejecuta la operacion multicanal para recuperar las cuentas de un ordenante
			this.setNombreOM("tlcl_com_cuentas_ordenante_om");
			OperacionMulticanal om = creaOM(this.getNombreOM());
	
			// recuperamos las cuentas del ordenante al recibir la localización
			this.copiarAOMCtasOrdenantes();
			this.ejecutarOM(om);
			this.copiarDesdeOMCtasOrdenantes(om);
			
			// se crea y ejecuta la operacion multicanal para recuperar las fechas límite
			this.setNombreOM("tlcl_com_fechas_limite_om");
			om = creaOM(this.getNombreOM());
		
			// recuperamos todas las fechas límite al recibir la localización
			this.copiarAOMFechasLimite();
			this.ejecutarOM(om);
			// sFechaSistema is passed so the maximum date is computed from the same yyyyMMdd value
			// used for the reference and the process day.
			this.copiarDesdeOMFechasLimite(om, sFechaSistema);
			
			//Obtenemos los Tipos de pago para las NOMINAS MEXICANAS
			
			if(((String)this.getValueAt("pais")).equalsIgnoreCase("MX") && ((String) this.getValueAt("tipoOrden")).equalsIgnoreCase("NOM"))
			{
				this.recuperarTiposPago();
			}	
			// Obtenenemos el literal del formato para la fecha.
			// Dependerá del idioma elegido	.
			KeyedCollection kcFormatoIdioma = (KeyedCollection) DataField.getExternalizer().readObject("formatoIdioma");
			KeyedCollection kcFecha= (KeyedCollection) kcFormatoIdioma.getElementAt("fecha");	
			// The date format literal is chosen by the language number used as key, so
			// formatoIdioma must hold an entry for every language in use.
			setValueAt("ordenFecha",kcFecha.getValueAt(Integer.toString( getIdioma())));
			
			// se indica si el canal tiene acceso a las órdenes de nominas ciegas
			boolean nominasCiegas = false;
			String tipoOrden = (String)this.getValueAt("tipoOrden");
			if (tipoOrden.equals("NOM"))
				nominasCiegas = this.accesoNominasCiegas();

			this.setValueAt("nominasCiegas", String.valueOf(nominasCiegas));
	
			// se establece el tipo de ordenacion asociado a cada tipo de orden 
			if ((nominasCiegas && tipoOrden.equals("NOM")) || tipoOrden.equals("MT1") || tipoOrden.equals("TIN"))
				this.setValueAt("tipoOrdenacion", "1");
	
			this.setEstado("1");
		}
		catch(BbvaNGException exNGE) 
		{
			// Business and architecture errors keep their type but are given code GGE9900001 and
			// this operation as origin; any other exception is wrapped with the same code below.
			TLCLTrace.trace(8, this.getClass().getName(), "datosCabecera()", "Error de negocio o de arquitectura.." , exNGE) ;
			exNGE.setCodeError("GGE9900001") ;
			exNGE.setOrigen(this) ;
			throw exNGE ;

		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8, this.getClass().getName(), "datosCabecera()", "Error genérico.", ex) ;
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}

	/**datosCuenta
	 * copia los datos de la cuenta seleccionada a la localización*/
	public void datosCuenta() throws Exception
	{
		try
		{
			int registro = Integer.valueOf((String)this.getValueAt("registroCuenta")).intValue();
	
			// recuperamos los datos de la cuenta a consultar
			IndexedCollection icCuentas = (IndexedCollection)this.getElementAt("cuentasOrdenante");
			KeyedCollection kcCuenta = (KeyedCollection)icCuentas.getElementAt(registro);
			
			// recuperamos la localización de la cuenta
			KeyedCollection kcDatosCuenta = (KeyedCollection)this.getElementAt("datosCuenta");
			
			// se copian los datos a la localización
			kcDatosCuenta.setValueAt("banco", kcCuenta.getValueAt("banco"));
			kcDatosCuenta.setValueAt("oficina", kcCuenta.getValueAt("oficina"));
			kcDatosCuenta.setValueAt("dc", kcCuenta.getValueAt("dc"));
			kcDatosCuenta.setValueAt("numCuenta", kcCuenta.getValueAt("numCuenta"));
	}
	catch(Exception e)
	{
		Trace.trace(64,this.getClass().getName()+" datosCuenta() " + e.toString());
		throw e;
	}
}

	/**datosOrdenante
	 * sin implementar
	 * */
	public void datosOrdenante() throws Exception
	{
	}

	/** grabarOrdenante
	 * sin implementar
	 * */
	public void grabarOrdenante() throws Exception
	{
	}

	/**isAsuntoValido
	* siempre devuelve true
	 * */
	public boolean isAsuntoValido() throws Exception
	{
		return true;
	}

	/**iscuentaduplicada
	 * devuelve true si la cuenta ya existe en el ordenante*/
	public boolean isCuentaDuplicada() throws Exception
	{
		int registro = 0;
		boolean modificacion = false;
		boolean resultado = false;
		
		try
		{
			// primero recuperamos el flag de modificación
			modificacion = ((String)this.getValueAt("mantenimientoCuenta")).equals("M");
			
			// recuperamos el número de cuenta de la localización
			String numCuentaNueva = (String)this.getValueAt("banco");
			numCuentaNueva += (String)this.getValueAt("oficina");
			numCuentaNueva += (String)this.getValueAt("dc");
			numCuentaNueva += (String)this.getValueAt("numCuenta");
			if (modificacion)
			{
			
				// recuperamos el registro de la cuenta a modificar
				registro = Integer.valueOf((String)this.getValueAt("registroCuenta")).intValue();
			}
			
			// recuperamos las cuentas del ordenante; deben estar todas cargadas desde anteriormente
			IndexedCollection icCuentas = (IndexedCollection)this.getElementAt("cuentasOrdenante");
			
			// iteramos por las cuentas hasta encontrar la cuenta duplicada
			for(int i=0;!resultado&&i<icCuentas.size();i++)
			{
				KeyedCollection kcCuenta = (KeyedCollection)icCuentas.getElementAt(i);
			
				String numCuentaAntigua = (String)kcCuenta.getValueAt("banco");
				numCuentaAntigua += (String)kcCuenta.getValueAt("oficina");
				numCuentaAntigua += (String)kcCuenta.getValueAt("dc");
				numCuentaAntigua += (String)kcCuenta.getValueAt("numCuenta");
			
				resultado = numCuentaAntigua.equals(numCuentaNueva);
			
				// si se trata de una modificación, tenemos que ignorar una cuenta (la que se corresponde con "registro")
				if (modificacion)
					resultado = resultado && (i!=registro);
			}
		}    catch(Exception e){ 
			Trace.trace(64,this.getClass().getName()+" isCuentaDuplicada() " + e.toString());
			throw e; 
			}
		
		return resultado;
 	
	}

	/**iscuentavalida
	* siempre devuelve true
	*/	
	public boolean isCuentaValida() throws Exception
	{
		return true;
	}

	/**
	modificarCuenta
	 * semaforo: 5
	 * */
	public void modificarCuenta() throws Exception
	{
		try
		{
			// al igual que en datoscuenta hay que recuperar los datos a modificar
			this.datosCuenta();

			this.setValueAt("mantenimientoCuenta", "M");
			this.setEstado("5");
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" modificarCuenta() " + e.toString());
			throw e;
		}
	}

	/**modificarOrdenante
	 * semaforo: 3
	 * */
	public void modificarOrdenante() throws Exception
	{
		try
		{
			this.datosOrdenante();
		
			// guardamos que se trata de una modificación de ordenante
			this.setValueAt("mantenimiento", "M");
		
			// aprovechamos para consultar las cuentas relacionadas con el ordenante
			this.consultarCuentas();
			this.setEstado("3");
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" modificarOrdenante() " + e.toString());
			throw e;
		}
	}

	/**recuperarcuentas
	 * sin implementar; devuelve null
	 * */
	public Vector recuperarCuentas() throws Exception
	{
		return null;
	}

	/**recuperamos los tipos de pago para las ordenes de la nomina mexicana
	 * */
	public void recuperarTiposPago() throws Exception
	{		
		LiteralMultiidioma	lm = new  LiteralMultiidioma();
		Vector vTiposPagos = lm.listaLiteralMultiidioma("XTIPAGMX",this.getIdioma());
		KeyedCollection kcTipoPago = new KeyedCollection();
		IndexedCollection icTiposPago = (IndexedCollection)this.getElementAt("tiposPago");
		
		// The list is emptied so that repeated calls do not accumulate payment types.
		icTiposPago.removeAll();
		LiteralMultiidioma lmTiposPagos = new LiteralMultiidioma();
		
		for(int contTiposPagos = 0; contTiposPagos <vTiposPagos.size(); contTiposPagos++)
		{		
			
			lmTiposPagos = (LiteralMultiidioma)vTiposPagos.elementAt(contTiposPagos);
			kcTipoPago = (KeyedCollection)IndexedCollection.getExternalizer().convertTagToObject(icTiposPago.getElementSubTag());
			kcTipoPago.setValueAt("codigoPago", lmTiposPagos.getCodigoLiteral());
			kcTipoPago.setValueAt("descripcionCortaPago",lmTiposPagos.getDesCorta());
			kcTipoPago.setValueAt("descripcionLargaPago",lmTiposPagos.getDesLarga());
			icTiposPago.addElement(kcTipoPago);						
		}
		
	}
	
	/**
	tipoinforme
	 * semaforo: 10
	 * */
	public void tipoInforme() throws Exception
	{
		this.setEstado("10");
	}

	/**
	 visualizarinforme
	 * informe breve si tipoInforme es 0, detallado en otro caso
	 * */
	public void visualizarInforme() throws Exception
	{
		try
		{
			// Any non-zero value, including negatives, selects the detailed report; a non-numeric
			// value throws NumberFormatException.
			int tipoInforme =  Integer.parseInt((String)this.getValueAt("tipoInforme"));
	
			if(tipoInforme == 0)
			{
				this.visualizarInformeBreve();
			}
			else
			{
				this.visualizarInformeDetallado();
			}
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" visualizarInforme() " + e.toString());
			throw e;
		}		
	}

	/** visualizarinformebreve
	 * sin implementar*/
	public void visualizarInformeBreve() throws Exception
	{
	}

	/** visualizarinformedetallado
	 * sin implementar*/
	public void visualizarInformeDetallado() throws Exception
	{
	}

	/**volvercuenta
	 * semaforo: 4 si alta
	 * semaforo: 5 si modifica
	 * */
	public void volverCuenta() throws Exception
	{
		try
		{
			// A mantenimientoCuenta other than "A" or "M" leaves the state unchanged.
			if (((String)this.getValueAt("mantenimientoCuenta")).equals("A"))
			{
				this.setEstado("4");
			}
			else if (((String)this.getValueAt("mantenimientoCuenta")).equals("M"))
			{
				this.setEstado("5");
			}
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" volverCuenta() " + e.toString());
			throw e;
		}
	}

	/**
	volverdatosordenante
	 * Se consultan los datos relativos al ordenante.*/
	public void volverDatosOrdenante() throws Exception
	{
		try
		{
			this.datosOrdenante();
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" volverDatosOrdenante() " + e.toString());
			throw e;
		}
	}

	/**
	volverordenante
	 * semaforo: 2 = alta ordenante,
	 * 3 = modificacioon de ordenante,
	 * */
	public void volverOrdenante() throws Exception
	{
		try
		{
			if (((String)this.getValueAt("mantenimiento")).equals("A"))
				this.setEstado("2");
			else if (((String)this.getValueAt("mantenimiento")).equals("M"))
				this.setEstado("3");
		} catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" volverOrdenante() " + e.toString());
			throw e;
		}
	}

	/* 
	 volverordenantes
	 vuelve a consultar los ordenantes
	* */
	public void volverOrdenantes() throws Exception
	{
		try
		{
			this.consultarOrdenantes();
		}
		catch(Exception e)
		{
			Trace.trace(64,this.getClass().getName()+" volverOrdenantes() " + e.toString());
			throw e;
		}
	}

}
