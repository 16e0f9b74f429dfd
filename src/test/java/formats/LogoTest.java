package formats;

import static org.junit.Assert.*;

import java.util.HashSet;

import org.junit.Test;

public class LogoTest {

    @Test
    public void generatesDistinctSequencesFromTheLogo() {
        Logo logo = new Logo();
        logo.add(new char[]{'A', 'C'}, new int[]{50, 50});
        logo.add(new char[]{'D', 'E', 'F', 'G', 'H'}, new int[]{20, 20, 20, 20, 20});
        logo.add(new char[]{'K', 'R'}, new int[]{90, 10});
        logo.add(new char[]{'L', 'M', 'N', 'P', 'Q'}, new int[]{40, 30, 10, 10, 10});

        // The logo allows 2*5*2*5 = 100 sequences; six distinct ones are asked for.
        char[][] seqs = logo.getPossibleSequences(6);
        assertEquals(6, seqs.length);
        HashSet<String> distinct = new HashSet<String>();
        for (char[] seq : seqs) {
            distinct.add(String.valueOf(seq));
            for (int i = 0; i < logo.size(); i++) {
                // Each character must come from the characters of its own position.
                assertTrue(String.valueOf(logo.positions[i]).indexOf(seq[i]) >= 0);
            }
        }
        assertEquals(6, distinct.size());
        // 100 sequences are possible, a tenth of them at the most is given
        assertEquals(10, logo.getPossibleSeqs(50).size());
    }

    /**
     * The timeout fails the test if picking distinct sequences never ends.
     */
    @Test(timeout = 10000)
    public void picksOnlyWeightedCharacters() {
        // weights below 100 at the second position
        Logo logo = new Logo();
        logo.add("ACDEFGHIKLMNPQRSTVWY".toCharArray(), new int[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5});
        logo.add(new char[]{'X', 'Y'}, new int[]{10, 10});
        for (char[] seq : logo.getPossibleSequences(4)) {
            // Only X or Y may appear second, though their weights add up to 20.
            assertTrue(seq[1] == 'X' || seq[1] == 'Y');
        }
        // eight positions of twenty amino acids
        for (int i = 0; i < 6; i++) {
            logo.add(logo.positions[0], logo.weights[0]);
        }
        // Twenty to the eighth sequences exist, yet exactly three are returned.
        assertEquals(3, logo.getPossibleSequences(3).length);

        // 16 sequences can be made of the weighted characters, so at most one is given
        Logo few = new Logo();
        for (int i = 0; i < 4; i++) {
            few.add("ACDEFGHIKL".toCharArray(), new int[]{50, 50, 0, 0, 0, 0, 0, 0, 0, 0});
        }
        assertEquals(1, few.getPossibleSequences(20).length);
    }
}
