/*
 * Splits a unified account string into company, bank, branch, control-digit and account parts,
 * using fixed character offsets chosen by an account-type code, and keeps the parts in fields for
 * the getters to read. formatearCuenta must run before the getters give parts for a given input.
 * Each call first clears every part and records the raw string, so nothing survives from an
 * earlier call. A type code outside the known ones leaves every part empty, and only
 * cuentaUnificada is set. The setters overwrite single fields without splitting anything again.
 */
package tlcl.ficheros.exportacion;

public class TLCLONFormateoCuentas
{
  /**
   * Account-type codes, compared with equals against tipoCuenta; a code that matches none of them
   * produces no split.
   */
  private String FORMATO_CUENTACHEQUE = "01";
  private String FORMATO_TDD = "03";
  private String FORMATO_CLABE = "40";
  private String FORMATO_CUENTABBVA = "99";

  private String FORMATO_CCC = "1000";
  private String FORMATO_CONVENIO = "1009";
  private String FORMATO_EMPRESACCC = "1013";
  private String FORMATO_EMISORCCC = "1014";

  private String empresa = "";
  private String banco = "";
  private String oficina = "";
  private String digitoControl = "";
  private String cuenta = "";
  private String cuentaUnificada = "";

  /**
   * Example for type "40" with "012180001234567890": banco "012", oficina "180", cuenta
   * "001234567890". An input shorter than the offsets its branch reads throws
   * StringIndexOutOfBoundsException, and a null tipoCuenta throws NullPointerException after the
   * reset below.
   */
  public void formatearCuenta(String tipoCuenta, String ctaUnificada) throws Exception
    {
            // Reset so that parts a branch does not set (for example oficina for type "01") come
            // out empty and never show a value left from an earlier call.
            empresa = "";
            banco = "";
            oficina = "";
            digitoControl = "";
            cuenta = "";
            cuentaUnificada = ctaUnificada;

            // Cheque and debit-card types: the first three characters are the bank and the rest is
            // the account, e.g. "0121234567" gives banco "012" and cuenta "1234567".
            if (tipoCuenta.equals(FORMATO_CUENTACHEQUE) || tipoCuenta.equals(FORMATO_TDD) ) {
        banco = ctaUnificada.substring(0, 3);
        cuenta = ctaUnificada.substring(3);
            } else {
                if (tipoCuenta.equals(FORMATO_CLABE) ) {
                banco = ctaUnificada.substring(0, 3);
          oficina = ctaUnificada.substring(3, 6);
          cuenta = ctaUnificada.substring(6);
            } else {
                    // Splits 4+4+2+rest, e.g. "12345678901234567890" gives banco "1234", oficina
                    // "5678", digitoControl "90" and cuenta "1234567890".
                    if (tipoCuenta.equals(FORMATO_CUENTABBVA) || tipoCuenta.equals(FORMATO_CCC)) {
            banco = ctaUnificada.substring(0, 4);
            oficina = ctaUnificada.substring(4, 8);
            digitoControl = ctaUnificada.substring(8, 10);
            cuenta = ctaUnificada.substring(10);
                }
                else if (tipoCuenta.equals(FORMATO_EMISORCCC) || tipoCuenta.equals(FORMATO_EMPRESACCC))
                {
                    // The length check and the substrings below both use the trimmed value, so
                    // surrounding spaces do not shift the parts.
                    String ctaRecortada = ctaUnificada.trim();
                    // With exactly 25 trimmed characters the first 5 are the company, prefixed
                    // with "00000" to make 10, e.g. "12345" becomes "0000012345"; the bank, branch
                    // and control digits follow, then a 10-character account.
                    if (ctaRecortada.length() == 25)
                    {
                      empresa = "00000".concat(ctaRecortada.substring(0, 5));
                      banco = ctaRecortada.substring(5, 9);
                      oficina = ctaRecortada.substring(9, 13);
                      digitoControl = ctaRecortada.substring(13, 15);
                      cuenta = ctaRecortada.substring(15);
                    }
                    else
                    {
                      // Any other length is cut from the untrimmed string with a 10-character
                      // company, so it needs at least 20 characters, and here leading spaces do
                      // shift the parts.
                      empresa = ctaUnificada.substring(0, 10);
                      banco = ctaUnificada.substring(10, 14);
                      oficina = ctaUnificada.substring(14, 18);
                      digitoControl = ctaUnificada.substring(18, 20);
                      cuenta = ctaUnificada.substring(20);
                    }
                }
                else
                {
                    // The agreement type keeps the whole string as the account, and bank, branch
                    // and control digits stay empty.
                    if (tipoCuenta.equals(FORMATO_CONVENIO))
                    {
                        cuenta = ctaUnificada;
                    }
                }
        }
      }
    }

  public String getBanco()
  {
    return banco;
  }

  public String getCuenta()
  {
    return cuenta;
  }

  public String getCuentaUnificada()
  {
    return cuentaUnificada;
  }

  public String getDigitoControl()
  {
    return digitoControl;
  }

  public String getEmpresa()
  {
    return empresa;
  }

  public String getOficina()
  {
    return oficina;
  }

  public void setBanco(String newBanco)
  {
    banco = newBanco;
  }

  public void setCuenta(String newCuenta)
  {
    cuenta = newCuenta;
  }

  public void setCuentaUnificada(String newCuentaUnificada)
  {
    cuentaUnificada = newCuentaUnificada;
  }

  public void setDigitoControl(String newDigitoControl)
  {
    digitoControl = newDigitoControl;
  }

  public void setEmpresa(String newEmpresa)
  {
    this.empresa = newEmpresa;
  }

  public void setOficina(String newOficina)
  {
    oficina = newOficina;
  }

}
