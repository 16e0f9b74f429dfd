/*
 * Checks that NaturalComparator orders digit runs by value and puts a shorter prefix first: 9
 * before 10, scan before scan1, scan2 before scan10, and the empty string first of all.
 */
package formats;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class NaturalComparatorTest {

    @Test
    public void sortsNumbersByValueAndPrefixesFirst() {
        String[] names = {"scan10", "scan2", "scan", "b7", "scan1", "blank", "10", "9", ""};
        Arrays.sort(names, new NaturalComparator(Locale.US));
        assertArrayEquals(new String[]{"", "9", "10", "b7", "blank", "scan", "scan1", "scan2", "scan10"}, names);
    }
}
