/*
 * Checks Array's static helpers on small literal arrays: taking and dropping rows and columns,
 * transposing, joining, adding at either end, slicing and converting.
 */
package formats;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ArrayTest {

    @Test
    public void getsAndRemovesRowsAndColumns() {
        Object[][] wide = {{"a", "b", "c", "d"}, {"e", "f", "g", "h"}};
        // Columns are indexed from 0; column 4 of a four-wide array and column 3 of a two-wide
        // array are out of range and give null.
        assertArrayEquals(new Object[]{"d", "h"}, Array.getColumn(wide, 3));
        assertArrayEquals(new Object[][]{{"a", "b", "c"}, {"e", "f", "g"}}, Array.removeColumn(wide, 3));
        assertNull(Array.getColumn(wide, 4));
        assertNull(Array.removeColumn(wide, 4));
        Object[][] tall = {{"a", "b"}, {"c", "d"}, {"e", "f"}, {"g", "h"}};
        assertNull(Array.getColumn(tall, 3));
        assertArrayEquals(new Object[]{"c", "d"}, Array.getRow(tall, 1));
        // Removing row 1 keeps the others in order; row 4 of four rows is out of range and gives
        // null.
        assertArrayEquals(new Object[][]{{"a", "b"}, {"e", "f"}, {"g", "h"}}, Array.removeRow(tall, 1));
        assertNull(Array.removeRow(tall, 4));
        assertArrayEquals(new Object[]{"a", "c"}, Array.remove(new Object[]{"a", "b", "c"}, 1));
        // transform swaps rows and columns: {{1,2},{3,4}} becomes {{1,3},{2,4}}.
        assertArrayEquals(new double[][]{{1, 3}, {2, 4}}, Array.transform(new double[][]{{1, 2}, {3, 4}}));
    }

    @Test
    public void convertsAndJoins() {
        // A null element joins as an empty string, so two separators end up adjacent.
        assertEquals("a__c", Array.implode(new String[]{"a", null, "c"}, "_"));
        assertEquals("1.0, 2.5", Array.implode(new double[]{1, 2.5}, ", "));
        // push puts the new element first, append puts it last.
        assertArrayEquals(new String[]{"x", "a", "b"}, Array.push(new String[]{"a", "b"}, "x"));
        assertArrayEquals(new String[]{"a", "b", "x"}, Array.append(new String[]{"a", "b"}, "x"));
        String[] abcd = {"a", "b", "c", "d"};
        // getPart runs from start inclusive to end exclusive, clips bounds outside the array, and
        // with one bound runs to the end.
        assertArrayEquals(new String[]{"b", "c"}, Array.getPart(abcd, 1, 3));
        assertArrayEquals(abcd, Array.getPart(abcd, -1, 9));
        assertArrayEquals(new String[]{"c", "d"}, Array.getPart(abcd, 2));
        // A string that is not a number becomes 0.
        assertArrayEquals(new double[]{1.5, 0, 3}, Array.toDoubleArray(new String[]{"1.5", "x", "3"}), 0);
        assertArrayEquals(abcd, Array.toStringArray(Array.toArrayList(abcd)));
        assertArrayEquals(new String[]{"-", "-"}, Array.initStringArray(2, "-"));
        assertTrue(Arrays.asList(abcd).contains(Array.getRandomElement(abcd)));
    }
}
