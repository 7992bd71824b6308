/*
 * Example of a caller's use: reads the settings with Params, builds a declaration's storage path,
 * fills an Info, and runs the dec_serv calls of DECDbAccessRoot on the stand-in from stubs/,
 * printing each result. Arguments: the properties file and a declaration id.
 */
package dec;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 *
 * Exemplu de folosire a bibliotecii de catre programul apelant.
 *
 */
public class Exemplu {
  /** Validator care afiseaza erorile primite. */
  static class ValidatorAfisare extends DECValidatorRoot {
    @Override
    public void addError(final int severity) {
      System.out.println("  eroare fara text, severitate " + severity);
    }

    @Override
    public void addError(final int kind, final String code, final String detail, final String message, final int severity) {
      System.out.println("  eroare tip " + kind + ", cod '" + code + "', severitate " + severity + ": " + message);
    }
  }

  static class AccesDB extends DECDbAccessRoot {
  }

  public static void main(final String[] args) throws Exception {
    final long id = Long.parseLong(args[1]);
    System.out.println("init: " + Params.init(args[0]));
    System.out.println("cale stocare: " + Params.establishPath(Params.getPath("cale.stocare"), id, ".xml"));

    final Info info = new Info();
    info._decId = id;
    info.setValue("cif", "12345678");
    info.setValue("luna", "11");
    info.setValue("rand", new String[] { "100", "250" });
    System.out.println("info: cif " + info.getValue("cif") + ", luna " + info.getValue("luna") + ", rand["
        + info.getArrayLength("rand") + "]: " + info.getValue("rand", 0) + ", " + info.getValue("rand", 1));

    try (Connection connection = DriverManager.getConnection(Params.getProperty("db.url"), Params.getProperty("db.user"),
        Params.getProperty("db.password"))) {
      connection.setAutoCommit(false);
      final AccesDB db = new AccesDB();
      db.setValidator(new ValidatorAfisare());
      System.out.println("connectDB: " + db.connectDB(connection));
      System.out.println("insertError: " + db.insertError("R12", "suma nu corespunde"));
      System.out.println("enqueueValidare: " + db.enqueueValidare((int) id));
      System.out.println("enqueueValidare din nou: " + db.enqueueValidare((int) id));
      System.out.println("establishResults tip 2:");
      System.out.println("  rezultat: " + db.establishResults("R12|suma nu corespunde", 2, "F100"));
      System.out.println("establishResults tip 4:");
      System.out.println("  rezultat: " + db.establishResults("conexiune pierduta", 4, "F100"));
      System.out.println("rollBack: " + db.rollBack());
    }
    Params.close();
  }
}
