/*
 * Checks that Info keeps single and repeated values by name, and that getArrayLength gives 0 for a
 * name holding one value or none.
 */
package dec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InfoTest {
  @Test
  public void holdsSingleAndRepeatedValues() {
    final Info info = new Info();
    info._decId = 1234;
    info.setValue("cif", "123");
    info.setValue("rand", new String[] { "a", "b" });
    assertEquals("123", info.getValue("cif"));
    assertEquals("b", info.getValue("rand", 1));
    assertEquals(2, info.getArrayLength("rand"));
    assertEquals(0, info.getArrayLength("cif"));
    assertEquals(0, info.getArrayLength("lipsa"));
  }
}
