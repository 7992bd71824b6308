package dec;

/**
 * Constante pentru validarea semantica a datelor din formulare.
 */
public class DECConst {
  /** int; Indicator atribut intreg. */
  public static final int INTEGER = 1;
  /** int; Indicator atribut numar real. */
  public static final int REAL = 2;
  /** int; Indicator atribut data. */
  public static final int DATE = 3;
  /** int; Indicator atribut sir de caractere. */
  public static final int STRING = 4;

  /** int; Atribut optional. */
  public static final int OPTIONAL = 0;
  /** int; Atribut obligatoriu. */
  public static final int MUST_EXIST = 1;
  /** int; Atributul nu trebuie sa existe. */
  public static final int MUST_NOT_EXIST = 2;
  /** int; Masca pentru indicatorii de existenta a atributului. */
  public static final int MUST_EXIST_MASK = 3;
  /** int; Este permis atributul fara continut. */
  public static final int EMPTY_ALLOWED = 4;
  /** int; Nu se face trim la continutul string-ului. */
  public static final int DO_NOT_TRIM = 8;
  /** int; Eroarea generata se ia drept avertisment. */
  public static final int TAKE_FOR_WARNING = 128;
  /** int; Eroare de atribut. */
  public static final int ERR_ATTRIBUTE = 0;
  /** int; Eroare de regula. */
  public static final int ERR_RULE = 1;
  /** int; Eroare de structura a documentului. */
  public static final int ERR_STRUCTURE = 2;
  /** int; Alta eroare. */
  public static final int ERR_OTHER = 3;

  // mesajele contin parametri de forma @0@, @1@, ...
  /** String; Eroare conversie intreg. */
  public static final String MSG_ERR_INTEGER = "numar intreg eronat: '@0@'";
  /** String; Eroare conversie zecimal. */
  public static final String MSG_ERR_REAL = "numar real eronat: '@0@'";
  /** String; Data calendaristica eronata. */
  public static final String MSG_ERR_DATE = "data calendaristica eronata: '@0@'";
  /** String; Sir prea lung raportat la maxim. */
  public static final String MSG_ERR_STRING_TOO_LONG = "sir mai lung de @0@ caractere ('@1@')";
  /** String; Eroare tip de data pentru atribut. */
  public static final String MSG_ERR_INTERNAL = "tip de data eronat; eroare de programare";
  /** String; Atribut care nu trebuie sa existe. */
  public static final String MSG_ERR_ATTRIB_MUST_NOT_EXIST = "atributul cu valoarea: '@0@' nu trebuie sa existe aici";

  /** String; Atribut obligatoriu. */
  public static final String MSG_ERR_MUST_EXIST = "atributul trebuie sa existe";

  /** String; Atribut prezent dar continut vid. */
  public static final String MSG_ERR_EMPTY_NOT_ALLOWED = "atribut prezent dar vid nepermis";

  /** String; Atribut a carui valoare nu se afla in lista. */
  public static final String MSG_ERR_VALUE_NOT_IN_LIST = "valoarea '@0@' nu se afla in lista";
  /** String; Atribut a carui valoare nu se incadreaza in interval. */
  public static final String MSG_ERR_VALUE_OUT_OF_INTERVAL = "valoarea '@0@' nu se incadreaza in intervalul cerut";
  /** String; Numar zecimal care nu respecta modelul. */
  public static final String MSG_ERR_DOUBLE_PATTERN_ERROR = "numarul zecimal ('@0@') nu respecta modelul: @1@.@2@";

  /** String; Email eronat. */
  public static final String MSG_ERR_EMAIL = "Email invalid ('@0@')";
  /** String; CNP eronat */
  public static final String MSG_ERR_CNP = "CNP invalid ('@0@')";
  /** String; CUI eronat */
  public static final String MSG_ERR_CUI = "CUI invalid ('@0@')";
  /** String; CIF eronat */
  public static final String MSG_ERR_CIF = "Cod identificare fiscala (CIF) invalid ('@0@')";
  /** String; IBAN eronat */
  public static final String MSG_ERR_IBAN = "cod IBAN invalid ('@0@')";
  /** String; Tag necunoscut. */
  public static final String MSG_ERR_UNKNOWN_TAG = "sectiune necunoscuta ('@0@')";
  /** String; Atribut necunoscut. */
  public static final String MSG_ERR_UNKNOWN_ATTRIBUTE = "atribut necunoscut ('@0@') in namespace='@1@'";
  /**
   * String; Eroare fatala de parsare.
   **/
  public static final String MSG_ERR_PARSER_ERROR = "Eroare fatala de parsare: '@0@'";
  /** String; Un tag care nu se poate repeta apare de mai multe ori. */
  public static final String MSG_ERR_ILLEGAL_REPETITION_OF_TAG = "sectiunea @0@' nu poate aparea de mai multe ori in acest context";
  /** String; Tag pe un nivel unde nu ar trebui sa apara. */
  public static final String MSG_ERR_ILLEGAL_TAG_DEPTH = "sectiunea '@0@' apare pe un nivel incorect";

  /**
   * String; Tag gresit pozitionat sau lipsa unor tag-uri anterioare
   * obligatorii.
   **/
  public static final String MSG_ERR_TAG_MISPLACED = "sectiunea '@0@' este gresit pozitionata sau lipsesc sectiuni anterioare obligatorii";

  /** String; Tag obligatoriu lipsa. */
  public static final String MSG_ERR_MISSING_MANDATORY_TAG = "lipsa sectiune obligatorie inainte de sfarsitul sectiunii '@0@'";
  /** String; Repetitie mai mare sau mai mica decat cere tag-ul. */
  public static final String MSG_ERR_WRONG_NUMBER_OF_TAGS = "prea multe sau prea putine sectiuni repetitive (maximum/minimum @0@/@1@; permise @2@ efective)";
  /** String; Eroare la inserarea in BD. */
  public static final String MSG_ERR_DB_ACCESS = "eroare insertie @0@ in BD: '@1@'";

  /** String; Valoare nenumerica. */
  public static final String MSG_ERR_NON_NUMERIC = "valoare nenumerica ('@0@')";

  /** String; Namespace lipsa sau incorect. */
  public static final String MSG_ERR_WRONG_NAMESPACE = "namespace ('@0@') lipsa sau incorect la sectiunea @1@. Valoarea corecta este xmlns='@2@'";
  /** String; Namespace lipsa sau incorect, mesaj pentru utilizator. */
  public static final String MSG_ERR_WRONG_NAMESPACE_USER = "va rugam sa verificati daca folositi versiunea corecta de PDF inteligent sau daca XML-ul creat contine namespace-ul conform schemei XSD (pentru perioada de raportare)";

  /** String; Continut nepermis in sau dupa o sectiune. */
  public static final String MSG_ERR_ILLEGAL_CONTENT = "continut nepermis ('@0@') in sau dupa sectiunea @1@";

  /** String; Namespace-ul XML Schema instance. */
  public static final String XML_SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

  /**
   * Long; Constante utile pentru compararea rapida a numarului de cifre.
   **/
  public static final Long LONG_0 = 0L;

  /** Long; '9' */
  public static final Long LONG_1 = 9L;
  /** Long; '99' */
  public static final Long LONG_2 = 99L;
  /** Long; '999' */
  public static final Long LONG_3 = 999L;
  /** Long; '9999' */
  public static final Long LONG_4 = 9999L;
  /** Long; '99999' */
  public static final Long LONG_5 = 99999L;
  /** Long; '999999' */
  public static final Long LONG_6 = 999999L;
  /** Long; '9999999' */
  public static final Long LONG_7 = 9999999L;
  /** Long; '99999999' */
  public static final Long LONG_8 = 99999999L;
  /** Long; '999999999' */
  public static final Long LONG_9 = 999999999L;
  /** Long; '9999999999' */
  public static final Long LONG_10 = 9999999999L;
  /** Long; '99999999999' */
  public static final Long LONG_11 = 99999999999L;
  /** Long; '999999999999' */
  public static final Long LONG_12 = 999999999999L;
  /** Long; '9999999999999' */
  public static final Long LONG_13 = 9999999999999L;
  /** Long; '99999999999999' */
  public static final Long LONG_14 = 99999999999999L;
  /** Long; '999999999999999' */
  public static final Long LONG_15 = 999999999999999L;
  /** Long; '9999999999999999' */
  public static final Long LONG_16 = 9999999999999999L;
  /** Long; '99999999999999999' */
  public static final Long LONG_17 = 99999999999999999L;
  /** Long; '999999999999999999' */
  public static final Long LONG_18 = 999999999999999999L;
  /** Long; '-9' */
  public static final Long M_LONG_1 = -9L;
  /** Long; '-99' */
  public static final Long M_LONG_2 = -99L;
  /** Long; '-999' */
  public static final Long M_LONG_3 = -999L;
  /** Long; '-9999' */
  public static final Long M_LONG_4 = -9999L;
  /** Long; '-99999' */
  public static final Long M_LONG_5 = -99999L;
  /** Long; '-999999' */
  public static final Long M_LONG_6 = -999999L;
  /** Long; '-9999999' */
  public static final Long M_LONG_7 = -9999999L;
  /** Long; '-99999999' */
  public static final Long M_LONG_8 = -99999999L;
  /** Long; '-999999999' */
  public static final Long M_LONG_9 = -999999999L;
  /** Long; '-9999999999' */
  public static final Long M_LONG_10 = -9999999999L;
  /** Long; '-99999999999' */
  public static final Long M_LONG_11 = -99999999999L;
  /** Long; '-999999999999' */
  public static final Long M_LONG_12 = -999999999999L;
  /** Long; '-9999999999999' */
  public static final Long M_LONG_13 = -9999999999999L;
  /** Long; '-99999999999999' */
  public static final Long M_LONG_14 = -99999999999999L;
  /** Long; '-999999999999999' */
  public static final Long M_LONG_15 = -999999999999999L;
  /** Long; '-9999999999999999' */
  public static final Long M_LONG_16 = -9999999999999999L;
  /** Long; '-99999999999999999' */
  public static final Long M_LONG_17 = -99999999999999999L;
  /** Long; '-999999999999999999' */
  public static final Long M_LONG_18 = -999999999999999999L;
}
