/*
 * Calls stored procedures of the dec_serv package and turns their results into validator errors.
 * connectDB prepares the three callable statements and must run before rollBack, insertError or
 * enqueueValidare; until then those methods return an exception text instead of throwing. A
 * procedure's message and type are read through establishResults, which reports errors to the
 * validator given by setValidator and records whether processing should stop.
 */
package dec;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 *
 * Baza pentru apelurile DB.
 *
 */
public abstract class DECDbAccessRoot {
  protected Connection _connection;

  private CallableStatement cstmtErrors;
  private CallableStatement cstmtRollBack;

  // spre functia enqueue_validare
  private CallableStatement cstmtEnqueueValidare;

  private DECValidatorRoot _validator;
  /**
   * Set when establishResults sees a type above 1 after sign removal; nothing in this class clears
   * it.
   */
  private boolean _stop;

  /**
   *
   * Seteaza validatorul care preia erorile.
   *
   * @param validator
   *          Validatorul apelant care preia erorile.
   */
  public void setValidator(DECValidatorRoot validator) {
    _validator = validator;
  }

  /**
   * Returns null on success or the exception text; statements prepared before a failure stay set.
   */
  public String connectDB(Connection connection) {
    try {
      _connection = connection;
      cstmtErrors = _connection.prepareCall("{? = call dec_serv.insert_error(?, ?)}");
      cstmtRollBack = _connection.prepareCall("{call dec_serv.roll_back}");
      cstmtEnqueueValidare = _connection.prepareCall("{? = call dec_serv.enqueue_validare(?)}");
      return null;
    } catch (Throwable ex) {
      return ex.toString();
    }
  }

  public String rollBack() {
    try {
      cstmtRollBack.execute();
      return null;
    } catch (Throwable ex) {
      return ex.toString();
    }
  }

  /**
   *
   * Interpreteaza erorile returnate de executia unui callable statement.
   *
   * @param cstmt
   *          CallableStatement care intoarce mesajul (parametrul 1) si tipul
   *          (parametrul 2)
   * @param tag
   *          String; tag-ul procesat
   * @return String; vezi establishResults(String, int, String)
   */
  public String establishResults(CallableStatement cstmt, String tag) {
    String err = null;
    int type = 0;
    try {
      // Out parameter 1 holds the message and 2 the type, so the statement must already have been
      // executed with both registered; a failed read becomes type 4 and is reported as a database
      // access error.
      err = cstmt.getString(1);
      type = cstmt.getInt(2);
    } catch (Throwable ex) {
      // eroare la accesul BD
      type = 4;
      err = ex.toString();
    }
    return establishResults(err, type, tag);
  }

  /**
   *
   * Interpreteaza erorile returnate de executia unui callable statement. In
   * <i>err</i> din DB se intoarce text unic de eroare sau un header
   * <i>Axxx</i> (atribut) sau <i>Rxxx</i> (regula) <i>Sxxx</i> (structura
   * document) urmate de separatorul '|' si apoi mesajul efectiv
   *
   * @param err
   *          Eroare returnata de apelul PL; mesajul erorii poate avea un prefix
   *          de tipul A999, R999 sau S999
   * @param type
   *          int; 0 -> fara eroare; 4 -> eroare la accesul BD; peste 1 inseamna
   *          stop; semnul negativ se transmite severitatii
   * @param tag
   *          String; tag-ul prelucrat
   * @return String; <i>err</i> daca tipul este 0, altfel null
   */
  public String establishResults(String err, int type, String tag) {
    int errorKind = 0;
    int severity = 0;
    // Only the sign of type passes to the severity, which is one less than its magnitude: type -3
    // gives severity -2 and stop, type 2 gives severity 1 and stop, and type 1 gives severity 0
    // without stop.
    if (type < 0) {
      type = -type;
      severity = -(type - 1);
    } else {
      severity = type - 1;
    }

    // inseamna stop
    if (type > 1) {
      _stop = true;
    }
    // Ok
    if (type == 0) {
      return err;
    }
    // Tested before type 4, so a database error without text also ends up as a bare severity
    // entry.
    if (err == null || err.length() <= 1) {
      _validator.addError(severity);

    } else if (type == 4) {
      // eroare la accesul BD
      _validator.addError(DECConst.ERR_OTHER, "", "", _validator.fillParams(DECConst.MSG_ERR_DB_ACCESS, tag, err), 3);

    } else {
      // Limit 2 splits at the first '|' only: "A123|valoare|x" gives header "A123" and message
      // "valoare|x"; the first letter picks the kind and "123" becomes the code. Any other first
      // letter gives ERR_OTHER but is still cut off.
      String[] parts = err.split("\\|", 2);
      if (parts.length > 1) {
        if (parts[0].startsWith("A")) {
          errorKind = DECConst.ERR_ATTRIBUTE;
        } else if (parts[0].startsWith("R")) {
          errorKind = DECConst.ERR_RULE;
        } else if (parts[0].startsWith("S")) {
          errorKind = DECConst.ERR_STRUCTURE;
        } else {
          errorKind = DECConst.ERR_OTHER;
        }
        _validator.addError(errorKind, parts[0].substring(1), "", parts[1], severity);
      } else {
        // mesaj fara header
        _validator.addError(DECConst.ERR_OTHER, "", "", err, severity);
      }
    }
    return null;
  }

  /**
   *
   * Insereaza in BD o eroare.
   *
   * @param header
   *          String; header-ul erorii
   * @param error
   *          String; textul erorii
   * @return String; rezultatul intors de BD sau textul exceptiei
   */
  public String insertError(String header, String error) {
    try {
      // The out parameter is registered on every call because the same prepared statement is
      // reused for each error.
      cstmtErrors.registerOutParameter(1, Types.VARCHAR);
      cstmtErrors.setString(2, header);
      cstmtErrors.setString(3, error);
      cstmtErrors.execute();
      return cstmtErrors.getString(1);
    } catch (Throwable ex) {
      return ex.toString();
    }
  }

  public String enqueueValidare(int idQueue) {
    try {
      cstmtEnqueueValidare.registerOutParameter(1, Types.VARCHAR);
      cstmtEnqueueValidare.setInt(2, idQueue);
      cstmtEnqueueValidare.execute();

      return cstmtEnqueueValidare.getString(1);
    } catch (Throwable ex) {
      return ex.toString();
    }
  }
}
