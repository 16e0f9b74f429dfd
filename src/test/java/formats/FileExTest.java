/*
 * Tests FileEx on temporary files: splitting an AMS file into size-limited parts that each start
 * with a header, taking a path apart into directory, name and size, and listing, copying, moving
 * and deleting files. split and the path getters are static and act on the file named by the last
 * constructor or disectFullPath call.
 */
package formats;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// creates no AmsResults: split has to find the header on its own
public class FileExTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    File write(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    @Test
    public void splitsIntoPartsWithHeader() throws Exception {
        ArrayList<String> lines = new ArrayList<String>();
        // The input header lacks most column names, yet each part starts with
        // spectrum_id!software!charge!meas_mass!, so split writes its own header rather than
        // copying the input's.
        StringBuilder text = new StringBuilder("spectrum_id!software!header\n");
        for (int i = 0; i < 40; i++) {
            lines.add("run_01_a." + (1000 + i) + "." + (1000 + i) + ".2.dta!mascot!2!927.49!!!!!PEPTIDEK!!!!!!!!!!!!");
            text.append(lines.get(i)).append('\n');
        }
        File in = write(tmp.getRoot(), "data.ams", text.toString());
        new FileEx(in.getPath());
        // Each line is 66 bytes with its newline, about 2,640 bytes in all, so a 1000-byte limit
        // per part, header included, needs more than two parts.
        ArrayList<String> parts = FileEx.split(1000);

        assertTrue(parts.size() > 2);
        ArrayList<String> kept = new ArrayList<String>();
        for (int i = 0; i < parts.size(); i++) {
            File part = new File(parts.get(i));
            // Parts are named after the input with a 1-based counter before the extension:
            // data.ams gives data_1.ams, data_2.ams and so on.
            assertEquals("data_" + (i + 1) + ".ams", part.getName());
            assertTrue(part.length() <= 1000);
            List<String> partLines = Files.readAllLines(part.toPath());
            assertTrue(partLines.get(0).startsWith("spectrum_id!software!charge!meas_mass!"));
            kept.addAll(partLines.subList(1, partLines.size()));
        }
        // The parts' bodies joined in order give back all forty lines, so no line is dropped or
        // split across parts.
        assertEquals(lines, kept);
    }

    @Test
    public void takesPathsApart() throws Exception {
        String dir = tmp.getRoot().getPath() + File.separator;
        File f = write(tmp.getRoot(), "name.txt", "twelve bytes");
        // The directory comes back with a trailing separator, and the size is the file's byte
        // count, 12 for "twelve bytes".
        assertTrue(FileEx.disectFullPath(f.getPath(), true));
        assertEquals(dir, FileEx.getLocalPath());
        assertEquals("name.txt", FileEx.getFileName());
        assertEquals(f.getPath(), FileEx.getFullPath());
        assertEquals(12, FileEx.getFileSize());
        // A bare word without an extension is rejected; name.ams is accepted with no directory
        // part, and the full path is kept as given.
        assertFalse(FileEx.disectFullPath("word", true));
        assertTrue(FileEx.disectFullPath("name.ams", true));
        assertEquals("name.ams", FileEx.getFullPath());
        assertTrue(FileEx.disectFullPath("a" + File.separator + "name.ams", true));
        assertEquals("a" + File.separator + "name.ams", FileEx.getFullPath());

        // closeDir adds a trailing separator only when it is missing, and openDir removes it.
        assertEquals(dir, FileEx.closeDir(tmp.getRoot().getPath()));
        assertEquals(dir, FileEx.closeDir(dir));
        assertEquals(tmp.getRoot().getPath(), FileEx.openDir(dir));
        // The extension is the text after the last dot, empty when there is none.
        assertEquals("ams", FileEx.getCurrentFileExtension(new File("a.b.ams")));
        assertEquals("", FileEx.getCurrentFileExtension(new File("readme")));
    }

    @Test
    public void worksWithFoldersAndFiles() throws Exception {
        File root = tmp.newFolder("work");
        File sub = new File(root, "a" + File.separator + "b");
        // createDir also makes the missing intermediate directory a.
        assertTrue(FileEx.createDir(sub.getPath()));
        File x = write(root, "x.ams", "x");
        write(root, "y.txt", "y");
        File z = write(sub, "z.AMS", "z");

        // Extensions match regardless of case: AMS finds x.ams and ams finds z.AMS; the last
        // argument decides whether subfolders are searched.
        assertEquals(new HashSet<File>(Arrays.asList(x)), FileEx.listFiles(root, new String[]{"AMS"}, false));
        assertEquals(new HashSet<File>(Arrays.asList(x, z)), FileEx.listFiles(root, new String[]{"ams"}, true));
        assertEquals(1, FileEx.listDirectories(root).length);
        new FileEx(x.getPath());
        assertEquals(1, root.listFiles(FileEx.amsFilter).length);

        File target = tmp.newFolder("target");
        File copy = new File(target, "y.txt");
        FileEx.copyfile(new File(root, "y.txt"), copy);
        // y.txt already exists in target, so the moved file gets a 1 before its extension and
        // comes back as an absolute path.
        File moved = FileEx.moveFile(new File(root, "y.txt"), target);
        assertEquals(new File(target, "y1.txt").getAbsoluteFile(), moved);
        assertTrue(copy.exists());
        assertEquals("y", new String(Files.readAllBytes(moved.toPath())));

        // Both lookups skip the path that does not exist and return the one that does.
        assertEquals(target, FileEx.getDirFromArray(new String[]{new File(root, "none").getPath(), target.getPath()}));
        assertEquals(x, FileEx.getFileFromArray(new String[]{new File(root, "none").getPath(), x.getPath()}, true));

        // Deleting by the suffix .txt removes both y.txt and y1.txt from target.
        FileEx.delete(target, ".txt");
        assertEquals(0, target.listFiles().length);
        FileEx.deleteDir(root);
        assertFalse(root.exists());
    }
}
