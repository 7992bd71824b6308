/*
 * Checks how establishResults turns a result text and a type into validator calls, and how
 * fillParams fills message templates. RecordingValidator stores each error as
 * "kind|code|detail|message|severity", or just the severity for the text-less form, so tests
 * compare plain strings. DbAccess is the smallest possible subclass and is also reused by
 * DbAccessTest.
 */
package dec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EstablishResultsTest {
  /** Validator care retine erorile primite. */
  static class RecordingValidator extends DECValidatorRoot {
    final List<String> _errors = new ArrayList<String>();

    @Override
    public void addError(final int severity) {
      _errors.add("" + severity);
    }

    @Override
    public void addError(final int kind, final String code, final String detail, final String message, final int severity) {
      _errors.add(kind + "|" + code + "|" + detail + "|" + message + "|" + severity);
    }
  }

  static class DbAccess extends DECDbAccessRoot {
  }

  private final RecordingValidator _validator = new RecordingValidator();
  private final DbAccess _db = new DbAccess();

  {
    _db.setValidator(_validator);
  }

  @Test
  public void fillParamsReplacesPlacesLiterally() {
    // Places are replaced as literal text, so '$' and '\' in a value pass through unchanged, as
    // the third case shows.
    assertEquals("eroare insertie F100 in BD: 'timeout'", _validator.fillParams(DECConst.MSG_ERR_DB_ACCESS, "F100", "timeout"));
    assertEquals("numarul zecimal ('1.234') nu respecta modelul: 3.2", _validator.fillParams(DECConst.MSG_ERR_DOUBLE_PATTERN_ERROR, "1.234", "3", "2"));
    assertEquals("numar intreg eronat: '$1\\x'", _validator.fillParams(DECConst.MSG_ERR_INTEGER, "$1\\x"));
  }

  @Test
  public void typeZeroReturnsTextOnly() {
    // Type 0 adds no error and hands the text back as the result.
    assertEquals("ok", _db.establishResults("ok", 0, "F100"));
    assertEquals(0, _validator._errors.size());
  }

  @Test
  public void headerGivesKindAndCode() {
    assertNull(_db.establishResults("A12|valoare|x", 1, "t"));
    _db.establishResults("R3|regula", 2, "t");
    _db.establishResults("S4|structura", 3, "t");
    _db.establishResults("X5|altceva", 1, "t");
    _db.establishResults("fara header", 1, "t");
    // Header letters A, R and S give kinds 0, 1 and 2; any other letter or no header gives kind 3.
    // The digits after the letter become the code, the text after the first '|' the message, and
    // severity is the type minus one, so type 2 gives 1.
    assertEquals("0|12||valoare|x|0", _validator._errors.get(0));
    assertEquals("1|3||regula|1", _validator._errors.get(1));
    assertEquals("2|4||structura|2", _validator._errors.get(2));
    assertEquals("3|5||altceva|0", _validator._errors.get(3));
    assertEquals("3|||fara header|0", _validator._errors.get(4));
  }

  @Test
  public void shortTextNegativeTypeAndDbError() {
    _db.establishResults("x", 2, "t");
    _db.establishResults(null, -3, "t");
    _db.establishResults("A1|avertisment", -2, "t");
    _db.establishResults("timeout", 4, "F100");
    // "x" with type 2 gives a text-less error of severity 1; type -3 gives -2 and type -2 gives
    // -1, so a negative type moves one step toward zero. Type 4 yields the filled database-access
    // message with severity 3.
    assertEquals("1", _validator._errors.get(0));
    assertEquals("-2", _validator._errors.get(1));
    assertEquals("0|1||avertisment|-1", _validator._errors.get(2));
    assertEquals("3|||eroare insertie F100 in BD: 'timeout'|3", _validator._errors.get(3));
  }
}
