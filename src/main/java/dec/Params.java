/*
 * Keeps one process-wide property file in static state: init reads it line by line, storing each
 * raw line and, beside it, the property name or null, so save can rewrite comments and other lines
 * in their original order and append keys added later. The getters, setProperty and removeProperty
 * work only between init and close and return null otherwise. Changes are written only after a set
 * or remove, and close saves and then drops the file state. establishPath and getCanonicalPath
 * build paths from the loaded settings, caching the partition rule and base directory until close.
 */
package dec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Gestioneaza parametri dintr-un fisier text in format <i>Properties</i>.
 *
 * <p>
 * Spre deosebire de <i>Properties</i>, la salvare se mentin comentariile si
 * celelalte linii care nu sunt de forma prop=value.
 *
 * <p>
 * Exemplu de initializare si folosire simpla:<br>
 * <code>
 * Params.init("config/receptor.properties");<br>
 * ...<br>
 * iValue = Integer.parseInt(Params.getProperty("propLong", "122"));<br>
 * ...<br>
 * Params.close();
 * </code>
 */
public class Params {
  // despartitor de linii
  private static String _newLine = System.getProperty("line.separator");

  // liniile fisierului
  private static List<String> _wholeFile = null;
  // pentru fiecare linie: numele proprietatii sau null daca nu e proprietate
  private static List<String> _onlyProps = null;
  // proprietatile citite din fisier
  private static Map<String, String> _initialProps = null;
  // proprietatile adaugate ulterior
  private static Map<String, String> _newProps = null;

  /**
   * String; fisierul folosit in <i>init()</i>
   */
  private static String _propFile = null;
  /**
   * boolean; Daca dupa apelul la <i>init()</i> sunt chei noi sau modificari
   */
  private static boolean _propsChanged = false;
  private static SimpleDateFormat _dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  /**
   * String; Sablonul de partitionare care inlocuieste %p (contine %i)
   **/
  private static String _partition = null;
  /**
   * int; Modulo pentru partitionare; -1 neinitializat, 0 fara partitionare
   */
  private static int _partitionModulo = -1;

  /**
   * Directory of the config file, computed on the first getCanonicalPath that needs it and reset
   * by close.
   */
  private static String _basePath = null;

  /**
   * Clasa doar cu metode statice.
   */
  private Params() {
    ;
  }

  /**
   * Initializeaza colectia cu parametri.
   *
   * @param paramsFile
   *            String; nume fisier de initializare
   * @return String; null/eventual text eroare
   */
  public static String init(final String paramsFile) {
    return init(paramsFile, 100);
  }

  /**
   * Initializeaza colectia cu parametri.
   *
   * @param paramsFile
   *            String; nume fisier de initializare
   * @param capacity
   *            int; capacitatea initiala a structurilor
   * @return String; null/eventual text eroare
   */
  public static String init(final String paramsFile, final int capacity) {
    BufferedReader file = null;
    String line = null;
    String line1 = null;
    int ind = 0;
    String ret = null;
    String retLine = null;

    // A second init first closes the previous file, which saves its pending changes to the old
    // path before _propFile is replaced.
    if (_wholeFile != null) {
      close();
    }
    _propFile = paramsFile;
    try {
      file = new BufferedReader(new FileReader(_propFile));
      _wholeFile = new ArrayList<String>(capacity);
      _onlyProps = new ArrayList<String>(capacity);
      _initialProps = new HashMap<String, String>(capacity);
      _newProps = new HashMap<String, String>(capacity);

      while (true) {
        retLine = line = file.readLine();
        if (line == null) {
          break;
        }
        line1 = line.trim();
        // comentariu, linie vida sau fara '='
        if (line1.equals("") || line1.startsWith("#") || (ind = line1.indexOf('=')) < 0) {
          _wholeFile.add(line);
          _onlyProps.add(null);

        } else {
          // The value loses the escapes \!, \#, \=, \: and \\; a key repeated in the file
          // overwrites its earlier value, so every line with that key is saved with the last one.
          line = line1.substring(0, ind).trim();
          // se elimina spatiile din jurul '=' si escape-urile din valoare
          line1 = line1.substring(ind + 1).trim().replaceAll("\\\\!", "!").replaceAll("\\\\#", "#")
              .replaceAll("\\\\=", "=").replaceAll("\\\\:", ":").replaceAll("\\\\\\\\", Matcher.quoteReplacement("\\"));
          _wholeFile.add(line1);
          _onlyProps.add(line);
          _initialProps.put(line, line1);
        }
      }
    } catch (final Throwable ex) {
      // retLine holds the last line read, so the error text names it when reading got that far;
      // close then leaves the class uninitialized.
      if (retLine == null) {
        ret = "eroare initializare fisier configurare: " + ex.toString();
      } else {
        ret = "eroare initializare fisier configurare: " + ex.toString() + _newLine + "la linia: " + retLine;
      }
      close();
    } finally {
      try {
        if (file != null) {
          file.close();
        }
      } catch (final Throwable ex1) {
        close();
      }
    }
    // Runs even when loading failed; the shared date format then rejects out-of-range fields
    // instead of rolling them over.
    _dateFormat.setLenient(false);
    return ret;
  }

  /**
   * Salveaza continutul in fisier daca au fost modificari. Exceptiile sunt
   * ignorate.
   */
  public static void save() {
    BufferedWriter file = null;
    String line = null;
    String line1 = null;

    // Nothing is written unless set or remove ran since init or the last save; the flag is cleared
    // afterwards whether or not writing succeeded.
    if (_propsChanged) {
      try {
        file = new BufferedWriter(new FileWriter(_propFile));
        for (int i = 0; i < _wholeFile.size(); i++) {
          line = _onlyProps.get(i);
          // Other lines are copied as read; a property line is written as key=current value, and a
          // removed key, whose value is null, loses its line.
          if (line == null) {
            file.write(_wholeFile.get(i) + _newLine);
          } else {
            line1 = _initialProps.get(line);
            if (line1 != null) {
              file.write(line + "=" + line1 + _newLine);
            }
          }
        }
        // Keys added after init follow the original lines in HashMap order, which is unspecified;
        // entries set to null are skipped.
        final Set<String> keys = _newProps.keySet();
        for (final String key : keys) {
          line = _newProps.get(key);
          if (line == null) {
            continue;
          }
          file.write(key + "=" + line + _newLine);
        }
      } catch (final Throwable ex) {
        ;
      } finally {
        try {
          if (file != null) {
            file.close();
          }
        } catch (final Throwable ex1) {
          ;
        }
      }
    }
    _propsChanged = false;
  }

  /**
   * Salveaza modificarile si elibereaza colectia.
   */
  public static void close() {
    // Saves first; the getters and setters check _wholeFile, so clearing it is enough to make them
    // return null.
    save();
    _partition = null;
    _partitionModulo = -1;
    _propFile = null;
    _basePath = null;
    _wholeFile = null;
  }

  /**
   * Intoarce valoarea unei proprietati.
   *
   * @param name
   *            String; cheia din prop
   * @param defValue
   *            String; default daca nu are cheia
   * @return String; valoarea sau null daca nu s-a facut initializarea
   */
  public static String getProperty(final String name, final String defValue) {
    String line = null;
    if (_wholeFile == null) {
      // Before init this returns null even when a default is given.
      return null;
    }
    try {
      line = getProperty(name);
      if (line != null) {
        return line;
      }
      return defValue;
    } catch (final Throwable ex) {
      return null;
    }
  }

  /**
   * Intoarce valoarea unei proprietati.
   *
   * @param name
   *            String; cheia din prop
   * @return String; valoarea sau null daca nu exista
   */
  public static String getProperty(final String name) {
    String line = null;
    if (_wholeFile == null) {
      return null;
    }
    try {
      // containsKey is tested rather than the value, so a file key removed earlier yields null
      // here and, if set again, is written back on its original line.
      if (_initialProps.containsKey(name)) {
        line = _initialProps.get(name);
      } else {
        line = _newProps.get(name);
      }
      return line;
    } catch (final Throwable ex) {
      return null;
    }
  }

  /**
   * Scoate o proprietate din _initialProps sau _newProps.
   *
   * @param name
   *            String; cheia din prop
   * @return String; valoarea veche sau null daca nu exista
   */
  public static String removeProperty(final String name) {
    String line = null;
    if (_wholeFile == null) {
      return null;
    }
    try {
      // The change flag is set even when the name is unknown.
      _propsChanged = true;
      if (_initialProps.containsKey(name)) {
        line = _initialProps.get(name);
        // linia nu mai este scrisa la salvare
        _initialProps.put(name, null);
      } else {
        line = _newProps.get(name);
        _newProps.remove(name);
      }
      return line;
    } catch (final Throwable ex) {
      return null;
    }
  }

  /**
   * Seteaza valoarea unei proprietati.
   *
   * @param name
   *            String; cheia din prop
   * @param value
   *            String; valoarea pentru prop
   * @return String; valoarea anterioara
   */
  public static String setProperty(final String name, final String value) {
    String line = null;
    if (_wholeFile == null) {
      return null;
    }
    try {
      if (_initialProps.containsKey(name)) {
        line = _initialProps.get(name);
        // A key that came from the file is updated in place and saved on its original line; any
        // other key goes to _newProps and is appended at the end.
        _initialProps.put(name, value);
      } else {
        line = _newProps.get(name);
        _newProps.put(name, value);
      }
      _propsChanged = true;
      return line;
    } catch (final Throwable ex) {
      return null;
    }
  }

  /**
   * Construieste un path partitionat dupa id.
   *
   * @param path
   *            sablonul path-ului (poate contine %p si %s)
   * @param id
   *            id-ul folosit la partitionare
   * @param ext
   *            extensia; daca este null se intoarce doar directorul
   * @return path-ul rezultat sau null la eroare
   */
  public static String establishPath(String path, final long id, final String ext) {
    String part = null;
    // The "partitionare" rule is parsed once and cached until close; a missing value, a wrong
    // number of ':' parts, a non-numeric modulo or a template without %i all fall back to 0,
    // meaning no partition.
    if (_partitionModulo < 0) {
      // format: sablon_cu_%i:modulo
      part = getProperty("partitionare");
      if (part == null) {
        _partitionModulo = 0;
      } else {
        try {
          final String[] parts = part.split(":");
          if (parts.length != 2) {
            _partitionModulo = 0;
          } else {
            _partitionModulo = Integer.parseInt(parts[1]);
            _partition = parts[0];
            if (_partition.indexOf("%i") < 0) {
              // fara %i nu exista partitionare
              _partitionModulo = 0;
            }
          }
        } catch (final Throwable ex) {
          _partitionModulo = 0;
        }
      }
      if (_partitionModulo == 0) {
        _partition = "";
      }
    }

    try {
      int n = 0;
      if (_partitionModulo > 0) {
        // With partitionare "p%i:4" and id 1234: 1234 % 4 = 2, padded to "02", so %p becomes
        // "p02"; values of 10 or more get no padding.
        n = (int) (id % _partitionModulo);
        part = (n < 10 ? "0" : "") + Integer.toString(n);
        path = path.replaceAll("%p", Matcher.quoteReplacement(_partition.replaceAll("%i", part)));
      }

      // subdirector dupa ultimele doua cifre ale id-ului
      n = (int) (id % 100L);
      // %s takes the id's last two digits whether or not partitioning is active, e.g. "34" for
      // 1234 and "05" for 105.
      part = (n < 10 ? "0" : "") + Integer.toString(n);
      path = path.replaceAll("%s", part);

      // With ext null only the directory is returned; otherwise, where the separator is '/',
      // "/d/%s" with id 1234 and ".xml" gives "/d/34/1234.xml", and an empty ext gives
      // "/d/34/1234".
      if (ext == null) {
        return path;
      }

      // ultima pozitie este id+extensie
      path = padPath(path);
      path += Long.toString(id);
      if (ext.equals("")) {
        return path;
      }
      return path + ext;
    } catch (final Throwable ex) {
      return null;
    }
  }

  /**
   *
   * Construieste directorul partitionat dupa id.
   *
   * @param path
   *            sablonul path-ului (poate contine %p si %s)
   * @param id
   *            id-ul folosit la partitionare
   * @return path-ul rezultat sau null la eroare
   */
  public static String establishPath(final String path, final long id) {
    return establishPath(path, id, null);
  }

  /**
   *
   * Intoarce un path din fisierul de configurare; path-urile relative sunt
   * rezolvate fata de directorul fisierului.
   *
   * @param name
   *          Numele proprietatii
   * @return path-ul sau null
   */
  public static String getPath(final String name) {
    final String path = getProperty(name);
    if (path != null) {
      return getCanonicalPath(path);
    }
    return path;
  }

  /**
   *
   * Rezolva un path care incepe cu '.' fata de directorul fisierului de
   * configurare.
   *
   * @param path
   *          path-ul de rezolvat
   * @return path-ul canonic sau cel primit
   */
  public static String getCanonicalPath(String path) {
    // Only a path starting with '.' is resolved, against the canonical form of the config file
    // path plus ".."; that base is cached until close, and on any I/O error the input path is
    // returned unchanged.
    if (!path.startsWith(".")) {
      return path;
    }
    try {
      if (_basePath == null) {
        // directorul fisierului de configurare
        _basePath = new File(_propFile, "..").getCanonicalPath();
      }
      return new File(_basePath, path).getCanonicalPath();
    } catch (final Throwable ex) {
      return path;
    }
  }

  /**
   * Adauga separatorul la finalul path-ului daca lipseste.
   *
   * @param path
   *            path-ul
   * @return path-ul terminat cu separator
   */
  private static String padPath(final String path) {
    // Both '/' and '\' count as a trailing separator; otherwise the platform separator is
    // appended.
    if (!path.endsWith("/") && !path.endsWith("\\")) {
      return path + File.separator;
    }
    return path;
  }
}
