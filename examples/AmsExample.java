import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import formats.AmsFormat;
import formats.AmsResults;

/**
 * Reads the AMS file named on the command line and prints each result's id, charge and peptide
 */
public class AmsExample {
    public static void main(String[] args) {
        AmsResults results = new AmsResults();
        // A missing file makes readAms give null, which addAll takes as empty, so nothing is
        // printed.
        results.addAll(AmsFormat.readAms(new File(args[0])));
        ArrayList<AmsFormat> al = results.toArrayList();
        Collections.sort(al);
        for (AmsFormat ams : al) {
            System.out.println(ams.getID() + " charge " + ams.getCharge() + " " + ams.getPeptide());
        }
    }
}
