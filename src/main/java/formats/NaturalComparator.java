/*
 * Orders strings by splitting each into runs of number-like and other characters, then comparing
 * the resulting Sequence objects run by run. The locale's DecimalFormatSymbols decide which
 * characters count as number-like. Any objects are compared through toString().
 */
package formats;

import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import java.util.Locale;

/**
 * A string comparison that gives preference to numbers and orders them accordingly
 */
public class NaturalComparator implements Comparator {
  /**
   * These are defaults; the constructor replaces both with the given locale's values.
   */
  Locale locale = Locale.getDefault();
  DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();

  /**
   * Constructor
   * @param locale locale whose number symbols are used
   */
  public NaturalComparator(Locale locale) {
    this.locale = locale;
    symbols = DecimalFormatSymbols.getInstance(locale);
  }

  public int compare(Object o1, Object o2) {
    Sequence left = toSequence(o1.toString());
    Sequence right = toSequence(o2.toString());
    return left.compareTo(right);
  }

  private Sequence toSequence(String str) {
    int i = 0;
    // An empty string yields an empty Sequence, which compareTo places before any non-empty one.
    if (str.length() == 0) return new Sequence(locale, symbols);
    char c = str.charAt(i);
    Sequence seq = new Sequence(locale, symbols);
    Element elem = new Element(c, symbols);
    int type = 0;

    // Each later character is classed 1 (a digit or a locale number symbol) or 2 (anything else).
    // It joins the current Element when that matches elem.type; otherwise the run is closed and a
    // new Element starts.
    for (i++; i < str.length(); i++) {
      c = str.charAt(i);
      if (Character.isDigit(c) || (c == symbols.getDecimalSeparator())
                                                || (c == symbols.getGroupingSeparator())
                                                || (c == symbols.getMinusSign())
                                                || (c == symbols.getMonetaryDecimalSeparator())
                                                || (c == symbols.getPerMill())
                                                || (c == symbols.getPercent())
                                                || (c == symbols.getZeroDigit())) {
        type = 1;
      }
      else {
        type = 2;
      }
      if (type == elem.type) {
        elem.add(c);
      }
      else {
        seq.append(elem);
        elem = new Element(c, symbols);
      }
    }
    seq.append(elem);
    return seq;
  }
}
