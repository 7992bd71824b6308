/*
 * Checks Params, the static settings holder: reading a properties file, saving edits back on
 * close, building partitioned storage paths from an id, and resolving paths against the config
 * folder. Each file is written into a temporary folder, and tearDown closes Params so no test sees
 * another test's settings.
 */
package dec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParamsTest {
  @Rule
  public TemporaryFolder _dir = new TemporaryFolder();

  private File write(final String... lines) throws Exception {
    final File file = _dir.newFile();
    Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
    return file;
  }

  @After
  public void tearDown() {
    Params.close();
  }

  @Test
  public void initReadsPropertiesAndMissingFileGivesErrorText() throws Exception {
    // The file holds c:\\x\=y, which properties escaping reads as c:\x=y; the spaces around '=' in
    // "e = 5" are dropped.
    final File file = write("# comentariu", "a=1", "cale=c:\\\\x\\=y", "e = 5");
    assertNull(Params.init(file.getPath()));
    assertEquals("1", Params.getProperty("a"));
    assertEquals("c:\\x=y", Params.getProperty("cale"));
    assertEquals("5", Params.getProperty("e"));
    assertNull(Params.getProperty("b"));
    assertEquals("2", Params.getProperty("b", "2"));

    final String err = Params.init(new File(_dir.getRoot(), "lipsa.properties").getPath());
    assertTrue(err, err.startsWith("eroare initializare fisier configurare:"));
    // A failed init leaves nothing loaded, and then even the given default is not returned.
    assertNull(Params.getProperty("a"));
    assertNull(Params.getProperty("a", "x"));
  }

  @Test
  public void saveKeepsLinesDropsRemovedAndAppendsNew() throws Exception {
    final File file = write("# antet", "a=1", "", "b=2", "c=3");
    Params.init(file.getPath());
    assertEquals("1", Params.setProperty("a", "10"));
    assertEquals("2", Params.removeProperty("b"));
    assertNull(Params.setProperty("d", "4"));
    assertNull(Params.getProperty("b"));
    Params.close();

    final List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    // Close rewrites the file in place: comments and blank lines stay, changed keys keep their
    // position, removed keys go, and new keys are appended.
    assertEquals(Arrays.asList("# antet", "a=10", "", "c=3", "d=4"), lines);
    assertNull(Params.getProperty("a"));
  }

  @Test
  public void establishPathPartitionsById() throws Exception {
    final String sep = File.separator;
    Params.init(write("partitionare=p%i:4").getPath());
    // With partitionare=p%i:4, id 1234 gives p02 for %p and 34 for %s. A non-empty extension adds
    // the separator, the id and the extension, while an empty one appends the id alone.
    assertEquals("/d/p02/34", Params.establishPath("/d/%p/%s", 1234));
    assertEquals("/d/p01/05" + sep + "105.xml", Params.establishPath("/d/%p/%s", 105, ".xml"));
    assertEquals("/d/34/1234", Params.establishPath("/d/%s/", 1234, ""));
    Params.close();

    Params.init(_dir.newFile("gol.properties").getPath());
    // Without a partitionare setting, or with one lacking %i, %p is left as it is while %s is
    // still filled.
    assertEquals("/d/%p/34", Params.establishPath("/d/%p/%s", 1234));
    Params.close();

    Params.init(write("partitionare=p:4").getPath());
    assertEquals("/d/%p/34", Params.establishPath("/d/%p/%s", 1234));
  }

  @Test
  public void pathsStartingWithDotAreRelativeToConfigFolder() throws Exception {
    final File file = write("date=./date", "abs=/var/date");
    Params.init(file.getPath());
    final String base = _dir.getRoot().getCanonicalPath();
    // A value starting with "." is resolved against the config file's canonical folder; other
    // values come back unchanged, and a missing key gives null.
    assertEquals(new File(base, "date").getPath(), Params.getPath("date"));
    assertEquals("/var/date", Params.getPath("abs"));
    assertNull(Params.getPath("lipsa"));
    assertEquals(new File(base).getParent(), Params.getCanonicalPath(".."));
  }
}
