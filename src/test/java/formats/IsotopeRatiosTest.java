/*
 * Checks that the abundances of each element's isotopes sum to 1, with a looser tolerance of 0.002
 * for carbon.
 */
package formats;

import static org.junit.Assert.*;

import org.junit.Test;

public class IsotopeRatiosTest {

    @Test
    public void ratiosOfAnElementAddUpToOne() {
        assertEquals(1, IsotopeRatios.C12 + IsotopeRatios.C13 + IsotopeRatios.C14, 0.002);
        assertEquals(1, IsotopeRatios.O16 + IsotopeRatios.O17 + IsotopeRatios.O18, 1e-6);
        assertEquals(1, IsotopeRatios.H1 + IsotopeRatios.H2, 1e-6);
        assertEquals(1, IsotopeRatios.N14 + IsotopeRatios.N15, 1e-6);
    }
}
