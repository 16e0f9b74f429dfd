/*
 * Holds one record as a fixed array of twenty text fields. The fields are split from a line on any
 * character of the separators string, and written back joined by the character at curSep.
 * Accessors read fixed positions: field 0 is the name and sort key, field 8 the sequence and field
 * 18 the spectrum. readAms turns each line after a header into a record, and compareTo orders
 * records by field 0.
 */
package formats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class AmsFormat implements Comparable<AmsFormat> {

    /**
     * Field count shared by every instance; the empty constructor, the split limit of the line
     * constructor and getData all depend on it.
     */
    private static int arrLen = 20;
    /**
     * Any of these characters splits a line when reading, but only the one at index curSep is
     * written.
     */
    private static String separators = "!Î";
    private static int curSep = 0;
    public String[] data = null;

    public AmsFormat() {
        data = new String[arrLen];
        for (int i = 0; i < arrLen; i++) {
            data[i] = "";
        }
    }

    public static int getArrLen() {
        return arrLen;
    }

    @Override
    public AmsFormat clone() {
        AmsFormat ams = new AmsFormat();
        ams.arrLen = arrLen;
        ams.separators = new String(separators);
        ams.data = data.clone();
        return ams;
    }

    /**
     * Lowercases, splits on dots and keeps every part but the last three, so "A.B.C.D.E" gives
     * "a.b"; with four parts or fewer only the first part is returned.
     */
    public static String getID(String in) {
        String[] str = in.toLowerCase().split("[.]");
        String ret = new String(str[0]);
        for (int i = 1; i < str.length - 3; i++) {
            ret += ("." + new String(str[i]));
        }
        return ret;
    }

    /**
     * Same derivation as the static getID, applied to field 0.
     */
    public String getID() {
        String[] str = data[0].toLowerCase().split("[.]");
        String ret = new String(str[0]);
        for (int i = 1; i < str.length - 3; i++) {
            ret += ("." + new String(str[i]));
        }
        return ret;
    }

    public String getCharge() {
        return data[2];
    }

    public String getDta() {
        return data[0];
    }

    public String getMass() {
        return data[3];
    }

    public String[][] getScores() {
        // Items are split on ',' or ';', and each item is split on ':' or '='; "x:1;y=2" gives
        // {{"x","1"},{"y","2"}}, and an item without ':' or '=' gives a one-element row.
        String[] scores = data[6].split("[,;]");
        String[][] ret = new String[scores.length][2];
        for (int i = 0; i < scores.length; i++) {
            ret[i] = scores[i].split("[:=]");
        }
        return ret;
    }

    public String getSequence() {
        return data[8];
    }

    public String getCleanSequence() {
        // Returns the text before the first bracket, so "PEPTIDE[1]" gives "PEPTIDE".
        if (data[8].contains("[")) {
            String[] arr = data[8].split("[\\[\\]]");
            return new String(arr[0]);
        } else {
            return data[8];
        }
    }

    public String getName() {
        return data[0];
    }

    public void setName(String nn) {
        data[0] = nn;
    }

    public String getAmsSpec() {
        return data[18];
    }

    public AmsFormat(String lineFromFile) {
        // The limit keeps at most twenty fields, and the last one takes the rest of the line; a
        // line with fewer than nineteen separators leaves data shorter, and the next line then
        // throws ArrayIndexOutOfBoundsException.
        data = lineFromFile.split("[" + separators + "]", arrLen);
        data[arrLen - 1] = new String(data[arrLen - 1].replaceAll("[" + separators + "]", ""));
    }

    public String getData() {
        String ret = "";
        for (int i = 0; i < arrLen; i++) {
            // Every field, the last included, is followed by the separator.
            ret += (data[i] + separators.charAt(curSep));
        }
        return ret;
    }

    @Override
    public String toString() {
        return this.getData();
    }

    public static String getSeparators() {
        return separators;
    }

    public static char getSeparator() {
        return separators.charAt(curSep);
    }

    public static ArrayList<AmsFormat> readAms(File in) {
        ArrayList<AmsFormat> amsList = new ArrayList<AmsFormat>();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(in);
            br = new BufferedReader(fr);
            String line = "";
            // the first line is the header
            line = br.readLine();
            while ((line = br.readLine()) != null) {
                AmsFormat ams = new AmsFormat(line);
                amsList.add(ams);
            }
        } catch (FileNotFoundException ex) {
            // A missing file gives null, while a read error after opening returns the records
            // parsed so far.
            return null;
        } catch (IOException ex) {
            return amsList;
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException ex) {
            }
        }
        return amsList;
    }

    public int compareTo(AmsFormat o) {
        return data[0].compareTo(o.data[0]);
    }

    public String getSoftware() {
        return data[1];
    }

    public String getPeptide() {
        // Returns the text before the first '[', or the whole sequence if it has none.
        String ret = new String(this.getSequence().split("\\[")[0]);
        return ret;
    }


}
