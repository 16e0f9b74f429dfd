/*
 * Collects records in a map keyed by their derived ID, so a later record with the same ID replaces
 * an earlier one. Records come in from files, from lists or from other collections. write sorts
 * them by name and writes a header row followed by one line per record. The column names sit in a
 * static array that every constructor refills, so getHeader needs an instance to have been created
 * first. A lookup by ID can retry an unknown charge.
 */
package formats;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class AmsResults {

    public HashMap<String, AmsFormat> amsList = new HashMap<String, AmsFormat>();
    /**
     * Static, so setHeaderName on one instance renames the first column for all of them, and each
     * new instance resets the names.
     */
    private static String[] headers = null;

    public AmsResults() {
        setHeaders();
    }

    public String getHeaderName() {
        return headers[0];
    }

    public void setHeaderName(String nName) {
        headers[0] = nName;
    }

    public static String getHeader() {
        String ret = "";
        for (int i = 0; i < AmsFormat.getArrLen(); i++) {
            ret += headers[i] + AmsFormat.getSeparator();
        }
        return ret;
    }

    private void setHeaders() {
        headers = new String[AmsFormat.getArrLen()];
        headers[0] = "spectrum_id";
        headers[1] = "software";
        headers[2] = "charge";
        headers[3] = "meas_mass";
        headers[4] = "cal_mass";
        headers[5] = "delta_mass";
        headers[6] = "scores";
        headers[7] = "sequence_in";
        headers[8] = "sequence_out";
        headers[9] = "left_fragment";
        headers[10] = "right_fragment";
        headers[11] = "left_pos";
        headers[12] = "right_pos";
        headers[13] = "left_rf";
        headers[14] = "right_rf";
        headers[15] = "tic";
        headers[16] = "database";
        headers[17] = "reference";
        headers[18] = "spectrum";
        headers[19] = "search_string";
    }

    public void add(AmsFormat ams) {
        String key = ams.getID();
        // put replaces any record already stored under the same ID.
        amsList.put(key, ams);
    }

    public void addAll(ArrayList<AmsFormat> inList) {
        if (inList == null || inList.isEmpty()) {
            return;
        }
        for (AmsFormat ams : inList) {
            this.add(ams);
        }
    }

    public void changeSepName(String string) {
        for (AmsFormat af : amsList.values()) {
            String name = af.getName();
            // Replaces the second underscore-separated part of each name, so "a_b_c" with "x"
            // becomes "a_x_c"; a name without an underscore makes arr[1] throw. Map keys stay
            // those derived from the old names.
            String[] arr = name.split("[_]");
            arr[1] = string;
            name = Array.implode(arr, "_");
            af.setName(name);
        }
    }

    public AmsFormat get(String id) {
        AmsFormat ret = amsList.get(id);
        String name = "";
        if (ret != null) {
            return ret;
        } else {
            // an unknown charge (-1) is retried with the charges 1 to 4
            String[] dta = id.split("[.]");
            // id needs at least two dot-separated parts, or the index dta.length - 2 is negative
            // and throws. For "s.7.-1.z" the keys "s.7.1.z" to "s.7.4.z" are tried in order and
            // the first hit is returned; null means none matched.
            if (dta[dta.length - 2].equals("-1")) {
                for (int i = 1; i < 5; i++) {
                    dta[dta.length - 2] = Integer.toString(i);
                    name = Array.implode(dta, ".");
                    ret = amsList.get(name);
                    if (ret != null) {
                        return ret;
                    }
                }
                return ret;
            }
            return ret;
        }
    }

    public void clear() {
        this.amsList.clear();
    }

    public String[] getPepSeqs() {
        ArrayList<String> ps = new ArrayList<String>();
        for (AmsFormat af : this.amsList.values()) {
            ps.add(af.getCleanSequence());
        }
        // Gives null rather than an empty array when there are no records.
        return Array.toStringArray(ps);
    }

    public int size() {
        return this.amsList.keySet().size();
    }

    public void addAll(AmsResults ars) {
        for (AmsFormat amf : ars.amsList.values()) {
            this.add(amf);
        }
    }

    public int getMissingSpecCount() {
        if (amsList == null || amsList.isEmpty()) {
            return 0;
        }
        int missingSpecCount = 0;
        String specStr = "";
        for (AmsFormat ams : amsList.values()) {
            specStr = ams.getAmsSpec();
            // A spectrum field that is null or shorter than five characters counts as missing.
            if (specStr == null || specStr.length() < 5) {
                missingSpecCount++;
            }
        }
        return missingSpecCount;

    }

    public AmsFormat get(int pos) {
        ArrayList<AmsFormat> tl = new ArrayList<AmsFormat>();
        for (AmsFormat ams : this.amsList.values()) {
            tl.add(ams);
        }
        // The position follows the HashMap iteration order, which can change as records are added;
        // a position at or past the size gives null, and a negative one throws.
        if (tl == null || tl.size() <= pos) {
            return null;
        }
        return tl.get(pos);
    }

    public ArrayList<AmsFormat> toArrayList() {
        ArrayList<AmsFormat> al = new ArrayList<AmsFormat>();
        // The list is new but holds the same record objects, so changes to them also show in this
        // collection.
        for(AmsFormat ams:this.amsList.values()){
            al.add(ams);
        }
        return al;
    }

    public void read(File file) {
        try {
            FileReader fr = new FileReader(file);
            BufferedReader br = new BufferedReader(fr);
            String line = "";
            line = br.readLine(); // the first line is the header
            while ((line = br.readLine()) != null) {
                AmsFormat af = new AmsFormat(line);
                // A record whose ID is already stored replaces the stored one.
                this.add(af);
            }
            br.close();
        } catch (Exception e) {
            // On any error the trace is printed, and the records added before it stay.
            e.printStackTrace();
        }
    }

    public void write(File file) {
        ArrayList<AmsFormat> al = new ArrayList<AmsFormat>();
        for (AmsFormat af : this.amsList.values()) {
            al.add(af);
        }
        // Sorting uses AmsFormat.compareTo, so rows come out ordered by field 0.
        Collections.sort(al);

        try {
            FileWriter fw = new FileWriter(file);
            BufferedWriter bw = new BufferedWriter(fw);
            // The header names are set, because this instance's constructor filled them.
            bw.write(getHeader());
            bw.newLine();
            for (AmsFormat af2 : al) {
                bw.write(af2.toString());
                bw.newLine();
            }
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
