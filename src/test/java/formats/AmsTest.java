/*
 * Tests that AmsFormat parses '!'-separated result lines from a temporary file, and that
 * AmsResults keys those results by ID, counts missing spectra, renames runs, and writes them
 * sorted under a header that reads back unchanged. Each test builds its input from the same
 * three-line sample, so field positions and expected values all come from line() below.
 */
package formats;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AmsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Fixes every field except name, charge, sequence and spectrum; the sequence is the ninth
     * '!'-separated field and the spectrum the nineteenth, and the line ends with a separator.
     */
    static String line(String name, String charge, String seq, String spectrum) {
        return name + "!mascot!" + charge + "!927.49!927.48!0.01!score:52.1,expect:0.002!PEPTIDEK!" + seq
                + "!K!A!12!19!0!0!15200!sprot!P12345!" + spectrum + "!search!";
    }

    /**
     * The lines are out of ID order, the second has a bracketed modification in its sequence, and
     * the third has an empty spectrum, the one result the missing-spectrum count should find.
     */
    static List<String> sample() {
        return Arrays.asList(
                line("run_01_b.1450.1450.2.dta", "2", "AEFVEVTK", "175.1:30 276.2:80"),
                line("run_01_a.1234.1234.3.dta", "3", "PEPTIDEK[M+16]", "147.1:22 218.2:61"),
                line("run_01_a.1301.1301.2.dta", "2", "LVNELTEFAK", ""));
    }

    /**
     * A header line goes ahead of the given lines; readAms returns three results for a header plus
     * three lines, so the first line is not read as a result.
     */
    File writeAms(List<String> lines) throws Exception {
        File f = tmp.newFile("results.ams");
        ArrayList<String> all = new ArrayList<String>();
        all.add("spectrum_id!software!charge!header");
        all.addAll(lines);
        Files.write(f.toPath(), all);
        return f;
    }

    @Test
    public void readsResultsAndTheirFields() throws Exception {
        ArrayList<AmsFormat> list = AmsFormat.readAms(writeAms(sample()));
        assertEquals(3, list.size());
        AmsFormat ams = list.get(1);
        // The ID is the name cut before its second dot: run_01_a.1234.1234.3.dta gives
        // run_01_a.1234.
        assertEquals("run_01_a.1234", ams.getID());
        assertEquals("run_01_a.1234.1234.3.dta", ams.getName());
        assertEquals("3", ams.getCharge());
        assertEquals("927.49", ams.getMass());
        // The scores field score:52.1,expect:0.002 is split at commas into pairs, then at colons
        // into name and value.
        assertArrayEquals(new String[][]{{"score", "52.1"}, {"expect", "0.002"}}, ams.getScores());
        assertEquals("PEPTIDEK[M+16]", ams.getSequence());
        // The clean sequence drops the bracketed modification: PEPTIDEK[M+16] becomes PEPTIDEK.
        assertEquals("PEPTIDEK", ams.getCleanSequence());
        assertEquals("PEPTIDEK", ams.getPeptide());
        assertEquals("mascot", ams.getSoftware());
        assertEquals("147.1:22 218.2:61", ams.getAmsSpec());

        // getData() reproduces the whole line, so rebuilding from it, or cloning and calling
        // toString, gives the same fields.
        AmsFormat back = new AmsFormat(ams.getData());
        assertArrayEquals(ams.data, back.data);
        assertEquals(ams.getData(), ams.clone().toString());
        // run_01_b.1450 sorts after run_01_a.1234, so compareTo is positive.
        assertTrue(list.get(0).compareTo(ams) > 0);
        // the other separator reads the same fields
        assertArrayEquals(ams.data, new AmsFormat(ams.getData().replace('!', 'Î')).data);

        // A file that does not exist yields null rather than an empty list.
        assertNull(AmsFormat.readAms(new File(tmp.getRoot(), "missing.ams")));
    }

    @Test
    public void collectsResultsById() throws Exception {
        AmsResults results = new AmsResults();
        results.addAll(AmsFormat.readAms(writeAms(sample())));
        assertEquals(3, results.size());
        assertEquals("LVNELTEFAK", results.get("run_01_a.1301").getSequence());
        assertNull(results.get("run_01_c.1301"));
        // get(int) is by position: index 2 is the last of three results, and 3 is past the end and
        // gives null.
        assertNotNull(results.get(2));
        assertNull(results.get(3));
        // Sorting first makes the check independent of the order getPepSeqs returns.
        String[] peps = results.getPepSeqs();
        Arrays.sort(peps);
        assertArrayEquals(new String[]{"AEFVEVTK", "LVNELTEFAK", "PEPTIDEK"}, peps);
        assertEquals(1, results.getMissingSpecCount());

        // changeSepName replaces the run part of each name, run_01 becoming run_02, while the
        // result is still found under its old ID.
        results.changeSepName("02");
        assertEquals("run_02_b.1450.1450.2.dta", results.get("run_01_b.1450").getName());

        AmsResults copy = new AmsResults();
        // A null list leaves the set empty instead of throwing; the cast selects the ArrayList
        // overload rather than the AmsResults one used below.
        copy.addAll((ArrayList<AmsFormat>) null);
        assertEquals(0, copy.size());
        copy.addAll(results);
        assertEquals(3, copy.size());
        copy.clear();
        assertEquals(0, copy.size());
    }

    @Test
    public void writesSortedUnderHeaderAndReadsBack() throws Exception {
        AmsResults results = new AmsResults();
        // Results are added in sample order, so the sorted order in the file comes from write.
        for (String l : sample()) results.add(new AmsFormat(l));
        File out = new File(tmp.getRoot(), "out.ams");
        results.write(out);

        List<String> lines = Files.readAllLines(out.toPath());
        assertEquals(AmsResults.getHeader(), lines.get(0));
        assertTrue(lines.get(0).startsWith("spectrum_id!software!charge!"));
        // One header line plus the three results.
        assertEquals(4, lines.size());
        // The lines follow ID order: run_01_a.1234, run_01_a.1301, then run_01_b.1450.
        assertTrue(lines.get(1).startsWith("run_01_a.1234."));
        assertTrue(lines.get(2).startsWith("run_01_a.1301."));
        assertTrue(lines.get(3).startsWith("run_01_b.1450."));

        AmsResults read = new AmsResults();
        // Each result read back is looked up by ID and must carry exactly the data that was
        // written.
        read.read(out);
        assertEquals(3, read.size());
        for (AmsFormat ams : results.toArrayList()) {
            assertEquals(ams.getData(), read.get(ams.getID()).getData());
        }
    }
}
