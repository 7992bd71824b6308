/*
 * Holds a declaration's fixed header fields plus an open key map whose values are either a String
 * or a String[]. _collection stays null until the first setValue, so the getters throw before
 * that. getValue(key) needs a single String, getValue(key, index) an array, and getArrayLength
 * returns 0 for absent or single values.
 */
package dec;

import java.util.HashMap;
import java.util.Map;

public class Info {
  public String _version;
  public String _schemaNamespace;
  public long _decId = 0;
  public int _indexOfPair;
  public String _an;
  public String _luna;
  public String _perioada;
  public String _tipPerioada;
  public String _rec;
  public String _numeDeclar;
  public String _prenumeDeclar;
  public String _functieDeclar;
  public String _cif;
  public String _denumire;
  public String _adresa;
  public String _telefon;
  public String _fax;
  public String _mail;
  public String _sumaControl;
  // atentie: valoarea este String sau String[] cand sunt mai multe
  public Map<String, Object> _collection = null;

  public Info() {
    ;
  }

  public String getValue(final String key) {
    return (String) _collection.get(key);
  }

  public int getArrayLength(final String key) {
    if (_collection.get(key) instanceof String[]) {
      return ((String[]) _collection.get(key)).length;
    }
    return 0;
  }

  public String getValue(final String key, final int index) {
    return ((String[]) _collection.get(key))[index];
  }

  public void setValue(final String key, final Object value) {
    if (_collection == null) {
      _collection = new HashMap<String, Object>();
    }
    _collection.put(key, value);
  }

}
