/*
 * Base of the validators that take the errors found while a declaration is processed. The calling
 * program subclasses it and hands it to DECDbAccessRoot.setValidator; fillParams fills the @0@,
 * @1@ ... places of the DECConst message templates.
 */
package dec;

/**
 *
 * Baza pentru validatorii care preiau erorile.
 *
 */
public abstract class DECValidatorRoot {

  /**
   *
   * Adauga o eroare fara text.
   *
   * @param severity
   *          int; severitatea erorii
   */
  public abstract void addError(final int severity);

  /**
   *
   * Adauga o eroare.
   *
   * @param kind
   *          int; DECConst.ERR_ATTRIBUTE, ERR_RULE, ERR_STRUCTURE sau ERR_OTHER
   * @param code
   *          String; codul erorii
   * @param detail
   *          String; detaliu
   * @param message
   *          String; mesajul erorii
   * @param severity
   *          int; severitatea erorii
   */
  public abstract void addError(final int kind, final String code, final String detail, final String message, final int severity);

  /**
   *
   * Completeaza parametrii de forma @0@, @1@, ... dintr-un mesaj.
   *
   * @param message
   *          String; mesajul cu parametri
   * @param params
   *          String...; valorile parametrilor, in ordine
   * @return String; mesajul completat
   */
  public String fillParams(final String message, final String... params) {
    String ret = message;
    for (int i = 0; i < params.length; i++) {
      // inlocuire literala: '$' si '\' raman neschimbate
      ret = ret.replace("@" + i + "@", params[i]);
    }
    return ret;
  }
}
