package formats;

import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import java.util.Locale;

/**
 * A string comparison that gives preference to numbers and orders them accordingly
 */
public class NaturalComparator implements Comparator {
  Locale l = Locale.getDefault();
  DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();

  /**
   * Constructor
   * @param l locale whose number symbols are used
   */
  public NaturalComparator(Locale l) {
    this.l = l;
    dfs = DecimalFormatSymbols.getInstance(l);
  }

  public int compare(Object o1, Object o2) {
    Sequence left = toSequence(o1.toString());
    Sequence right = toSequence(o2.toString());
    return left.compareTo(right);
  }

  private Sequence toSequence(String str) {
    int i = 0;
    if (str.length() == 0) return new Sequence(l, dfs);
    char c = str.charAt(i);
    Sequence seq = new Sequence(l, dfs);
    Element elem = new Element(c, dfs);
    int type = 0;

    for (i++; i < str.length(); i++) {
      c = str.charAt(i);
      if (Character.isDigit(c) || (c == dfs.getDecimalSeparator())
                                                || (c == dfs.getGroupingSeparator())
                                                || (c == dfs.getMinusSign())
                                                || (c == dfs.getMonetaryDecimalSeparator())
                                                || (c == dfs.getPerMill())
                                                || (c == dfs.getPercent())
                                                || (c == dfs.getZeroDigit())) {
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
        elem = new Element(c, dfs);
      }
    }
    seq.append(elem);
    return seq;
  }
}
