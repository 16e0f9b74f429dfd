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

        char[][] seqs = logo.getPossibleSequences(6);
        assertEquals(6, seqs.length);
        HashSet<String> distinct = new HashSet<String>();
        for (char[] seq : seqs) {
            distinct.add(String.valueOf(seq));
            for (int i = 0; i < logo.size(); i++) {
                assertTrue(String.valueOf(logo.positions[i]).indexOf(seq[i]) >= 0);
            }
        }
        assertEquals(6, distinct.size());
        // 100 sequences are possible, a tenth of them at the most is given
        assertEquals(10, logo.getPossibleSeqs(50).size());
    }
}
