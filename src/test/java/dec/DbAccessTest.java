/*
 * Checks DECDbAccessRoot's database calls against a live database reached through the settings in
 * dec.properties on the test classpath. Each test gets its own connection with autocommit off, and
 * tearDown rolls it back, so rows written by insertError or enqueueValidare never outlast a test.
 * The stored procedure rezultat_test is created once per class over a separate connection and
 * dropped afterwards. Calls are expected to return null on success and an error text otherwise.
 */
package dec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DbAccessTest {
  /**
   * Declaration id queued by the enqueue test; the rollback in tearDown removes its queue row, so
   * each run starts without it.
   */
  private static final int ID = 987654;

  private final EstablishResultsTest.RecordingValidator _validator = new EstablishResultsTest.RecordingValidator();
  private final EstablishResultsTest.DbAccess _db = new EstablishResultsTest.DbAccess();
  private Connection _connection;

  private static Connection connect() throws Exception {
    // Params is static and is closed right after connecting, so the returned connection is used
    // without Params staying open.
    Params.init(new File(DbAccessTest.class.getResource("/dec.properties").toURI()).getPath());
    try {
      return DriverManager.getConnection(Params.getProperty("db.url"), Params.getProperty("db.user"), Params.getProperty("db.password"));
    } finally {
      Params.close();
    }
  }

  private static void execute(final String sql) throws Exception {
    try (Connection connection = connect(); Statement stmt = connection.createStatement()) {
      stmt.execute(sql);
    }
  }

  @BeforeClass
  public static void createProcedure() throws Exception {
    // procedura de test care intoarce mesajul si tipul
    execute("CREATE OR REPLACE PROCEDURE rezultat_test(OUT msg VARCHAR(100), OUT tip INT)"
        + " BEGIN SET msg = 'R12|suma nu corespunde'; SET tip = 2; END");
  }

  @AfterClass
  public static void dropProcedure() throws Exception {
    execute("DROP PROCEDURE IF EXISTS rezultat_test");
  }

  @Before
  public void setUp() throws Exception {
    _connection = connect();
    _connection.setAutoCommit(false);
    _db.setValidator(_validator);
    // setValidator comes first so any error reaches _validator; connectDB is expected to return
    // null once the connection is accepted.
    assertNull(_db.connectDB(_connection));
  }

  @After
  public void tearDown() throws Exception {
    _connection.rollback();
    _connection.close();
  }

  private int count(final String sql, final Object value) throws Exception {
    try (PreparedStatement stmt = _connection.prepareStatement(sql)) {
      stmt.setObject(1, value);
      try (ResultSet rs = stmt.executeQuery()) {
        // COUNT(*) always yields exactly one row, so the result of next is not checked.
        rs.next();
        return rs.getInt(1);
      }
    }
  }

  @Test
  public void insertErrorStoresRowAndRollBackUndoesIt() throws Exception {
    final String sql = "SELECT COUNT(*) FROM erori WHERE header = 'A7' AND eroare = ?";
    assertNull(_db.insertError("A7", "eroare de test"));
    assertEquals(1, count(sql, "eroare de test"));
    // Shows that insertError writes within the connection's open transaction instead of committing
    // it.
    assertNull(_db.rollBack());
    assertEquals(0, count(sql, "eroare de test"));
  }

  @Test
  public void enqueueValidareTwiceGivesAlreadyQueuedText() throws Exception {
    assertNull(_db.enqueueValidare(ID));
    final String again = _db.enqueueValidare(ID);
    // A second enqueue of the same id must return a text naming the id and containing "deja in
    // coada", and must leave only one queue row.
    assertTrue(again, again.contains("" + ID) && again.contains("deja in coada"));
    assertEquals(1, count("SELECT COUNT(*) FROM coada_validare WHERE id_dec = ?", ID));
  }

  @Test
  public void callsWithoutUsableConnectionGiveExceptionText() throws Exception {
    // Fresh instance never given a connection or validator, so each call must report failure as
    // returned text instead of throwing.
    final EstablishResultsTest.DbAccess db = new EstablishResultsTest.DbAccess();
    assertNotNull(db.insertError("A7", "x"));
    assertNotNull(db.enqueueValidare(ID));
    assertNotNull(db.rollBack());

    final Connection closed = connect();
    closed.close();
    assertNotNull(db.connectDB(closed));
  }

  @Test
  public void establishResultsReadsOutParameters() throws Exception {
    try (CallableStatement cstmt = _connection.prepareCall("{call rezultat_test(?, ?)}")) {
      cstmt.registerOutParameter(1, Types.VARCHAR);
      cstmt.registerOutParameter(2, Types.INTEGER);
      cstmt.execute();
      assertNull(_db.establishResults(cstmt, "F100"));
    }
    // The procedure's output 'R12|suma nu corespunde' with type 2 becomes kind 1, code 12, empty
    // detail, severity 1.
    assertEquals("1|12||suma nu corespunde|1", _validator._errors.get(0));

    final CallableStatement unread = _connection.prepareCall("{call rezultat_test(?, ?)}");
    unread.close();
    // Reading from a closed statement still returns null; the failure goes to the validator as a
    // kind 3, severity 3 database error naming F100.
    assertNull(_db.establishResults(unread, "F100"));
    final String err = _validator._errors.get(1);
    assertTrue(err, err.startsWith("3|||eroare insertie F100 in BD: '") && err.endsWith("'|3"));
  }
}
