/*
 * Represents one run of characters, typed numeric (1) or other (2) by its first character, and
 * orders runs so that numeric ones come first. Numeric runs compare by the value NumberFormat
 * parses for the locale field, falling back to string order when parsing fails; text runs compare
 * as strings.
 */
package formats;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class Element implements Comparable<Element> {

    Locale locale = Locale.getDefault();
    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
    int type = 0;
    StringBuilder builder = new StringBuilder();

    /**
     * Leaves type 0, which sorts before both other types because compareTo subtracts the types.
     */
    Element(Locale locale, DecimalFormatSymbols symbols) {
        this.locale = locale;
        this.symbols = symbols;
    }

    /**
     * Only the first character sets the type. The symbols argument is used for the check but not
     * stored, and locale stays the default.
     */
    Element(char c, DecimalFormatSymbols symbols) {
        // type 1: numeric characters, type 2: everything else
        if (Character.isDigit(c)
                || (c == symbols.getDecimalSeparator())
                || (c == symbols.getGroupingSeparator())
                || (c == symbols.getMinusSign())
                || (c == symbols.getMonetaryDecimalSeparator())
                || (c == symbols.getPerMill())
                || (c == symbols.getPercent())
                || (c == symbols.getZeroDigit())) {
            type = 1;
        } else {
            type = 2;
        }

        builder.append(c);
    }

    public void add(char c) {
        builder.append(c);
    }

    public int compareTo(Element o) {
        if (type != o.type) {
            return type - o.type;
        } else if (type == 1) {
            String t = builder.toString();
            String s = o.builder.toString();

            try {
                double dt = NumberFormat.getInstance(locale).parse(t).doubleValue();
                double ds = NumberFormat.getInstance(locale).parse(s).doubleValue();
                if (dt == ds) {
                    // Equal values such as "1" and "01" are ordered by length, so "1" comes first.
                    return t.length() - s.length();
                }
                return Double.compare(dt, ds);
            } catch (Exception e) {
                return t.compareTo(s);
            }

        } else {
            return builder.toString().compareTo(o.builder.toString());
        }
    }

}
