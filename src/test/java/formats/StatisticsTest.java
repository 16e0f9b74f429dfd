/*
 * Tests Statistics on small series, checking that mean, median, standard deviation, extremes and
 * sum stay right as values are added and removed, and comparing two series by correlation and
 * cosine similarity.
 */
package formats;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class StatisticsTest {

    @Test
    public void summarizesAcrossAddAndRemove() {
        Statistics s = new Statistics(new double[]{4, 2, 1, 3});
        s.add(10);
        assertEquals(4, s.getMean(), 1e-9);
        assertEquals(3, s.getMedian(), 1e-9);
        // This is the sample deviation: for 1, 2, 3, 4, 10 the mean is 4, the squared deviations
        // sum to 50, and that is divided by n-1 = 4.
        assertEquals(Math.sqrt(50 / 4d), s.getStdev(), 1e-9);
        assertEquals(1, s.getMin(), 1e-9);
        assertEquals(10, s.getMax(), 1e-9);
        assertEquals(9, s.getRange(), 1e-9);

        s.remove(10);
        assertEquals(4, s.length());
        assertEquals(2.5, s.getMean(), 1e-9);
        assertEquals(2.5, s.getMedian(), 1e-9);
        assertEquals(Math.sqrt(5 / 3d), s.getStdev(), 1e-9);
        assertEquals(Math.sqrt(5 / 3d), s.sdKnuth(new ArrayList<Double>(Arrays.asList(1d, 2d, 3d, 4d))), 1e-9);
        assertEquals(4, s.getMax(), 1e-9);

        Statistics t = new Statistics(new double[]{1, 2, 3});
        assertEquals(1, t.getStdev(), 1e-9);
        // getSum is the sum of squared deviations from the mean: 1, 2, 3 gives 1+0+1 = 2, and
        // adding 10 moves the mean to 4, giving 9+4+1+36 = 50.
        assertEquals(2, t.getSum(), 1e-9);
        t.add(10);
        assertEquals(Math.sqrt(50 / 3d), t.getStdev(), 1e-9);
        assertEquals(50, t.getSum(), 1e-9);
        t.remove(10);
        t.remove(3);
        t.remove(2);
        // With one value left, both stdev and sum are 0 rather than the result of dividing by n-1
        // = 0.
        assertEquals(0, t.getStdev(), 0);
        assertEquals(0, t.getSum(), 0);
    }

    @Test
    public void comparesTwoSeries() {
        Statistics s = new Statistics(new double[]{1, 2, 3});
        assertEquals(-1, s.crossCorrelation(new double[]{3, 2, 1}), 1e-9);
        assertEquals(1, s.crossCorrelation(new ArrayList<Double>(Arrays.asList(2d, 4d, 6d))), 1e-9);
        assertEquals(1, s.cosineSimilarity(new double[]{2, 4, 6}), 1e-9);
        // The dot product 1 over the norms sqrt(14) and 1 gives 1/sqrt(14).
        assertEquals(1 / Math.sqrt(14), s.cosineSimilarity(new double[]{1, 0, 0}), 1e-9);
        // A series of a different length gives -1 from both comparisons.
        assertEquals(-1, s.crossCorrelation(new double[]{1, 2}), 0);
        assertEquals(-1, s.cosineSimilarity(new double[]{1, 2}), 0);

        // Median, min and max do not depend on input order, and getData still returns the values
        // in the order they were given.
        Statistics u = new Statistics(new double[]{3, 1, 2});
        assertEquals(2, u.getMedian(), 1e-9);
        assertEquals(1, u.getMin(), 1e-9);
        assertEquals(3, u.getMax(), 1e-9);
        assertEquals(1, u.crossCorrelation(new double[]{3, 1, 2}), 1e-9);
        assertArrayEquals(new double[]{3, 1, 2}, u.getData(), 0);
    }
}
