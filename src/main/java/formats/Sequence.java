/*
 * Holds the runs produced by NaturalComparator in order and compares two such lists element by
 * element, with the first unequal Element pair deciding. When one list is a prefix of the other,
 * the shorter sorts first. The stored locale and symbols are not read here.
 */
package formats;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

class Sequence implements Comparable<Sequence> {
  Locale locale = Locale.getDefault();
  DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
  ArrayList<Element> elements = new ArrayList<Element>();

  Sequence(Locale locale, DecimalFormatSymbols symbols) {
    this.locale = locale;
    this.symbols = symbols;
  }

  public void append(Element elem) {
    elements.add(elem);
  }

  /**
   * Example: runs [a][10] against [a][10][b] give -1, and the reverse order gives 1 from the size
   * check inside the loop.
   */
  public int compareTo(Sequence o) {
    int ct = 0;
    Element elem = null;
    int ret = 0;
    for (Element e : elements) {
      if (ct >= o.elements.size()) {
        return 1;
      }
      elem = o.elements.get(ct);
      ret = e.compareTo(elem);
      if (ret != 0) {
        return ret;
      }
      ct++;
    }
    if (elements.size() < o.elements.size()) {
      return -1;
    }
    return 0;
  }
}
