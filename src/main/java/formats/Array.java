/*
 * Static helpers that convert between string, number and object arrays and lists, cut rows,
 * columns and slices out of arrays, and join arrays into one string. Most of them return null for
 * a null or empty input rather than an empty result, so callers must check for it. Array results
 * are new arrays, whose elements are shared with the input unless the method builds new strings.
 */
package formats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class Array {
    
    /**
     * Each string is copied into a new String object; a null element throws NullPointerException.
     */
    public static ArrayList<String> toArrayList(String[] sArr, boolean deepCopy){
        ArrayList<String> res = new ArrayList<String>();
        if(sArr==null || sArr.length<=0)return res;
        for(int i=0; i<sArr.length; i++){
            res.add(new String(sArr[i]));
        }
        return res;
    }
    
    public static ArrayList<String> toArrayList(String[] sArr){
        ArrayList<String> res = new ArrayList<String>();
        if(sArr==null || sArr.length<=0)return res;
        // The list holds the same string references as the array.
        res.addAll(Arrays.asList(sArr));
        return res;
    }

    /**
     * Transposes a matrix, so a 2 x 3 input becomes 3 x 2 with narr[x][y] = darr[y][x]. The result
     * width comes from the first row, so a longer later row throws and a shorter one leaves zeros.
     */
    public static double[][] transform(double[][] darr) {
        if (darr == null || darr.length <= 0 || darr[0] == null || darr[0].length <= 0) {
            return null;
        }
        double[][] narr = new double[darr[0].length][darr.length];
        for (int y = 0; y < darr.length; y++) {
            for (int x = 0; x < darr[y].length; x++) {
                narr[x][y] = darr[y][x];
            }
        }
        return narr;
    }

    public static double[] toDoubleArray(String[] sArr) {
        if (sArr == null || sArr.length <= 0) {
            return null;
        }
        double[] dArr = new double[sArr.length];
        int ct = 0;
        for (String s : sArr) {
            try {
                // ct++ is evaluated before the parse, so when parsing fails ct already points past
                // the slot and the catch writes to ct - 1; a null or unparseable string thus
                // becomes 0.
                dArr[ct++] = Double.parseDouble(s);
            } catch (Exception e) {
                dArr[ct - 1] = 0;
            }
        }
        return dArr;
    }

    public static double[] toDoubleArray(ArrayList<Double> sArr) {
        if (sArr == null || sArr.size() <= 0) {
            return null;
        }
        double[] dArr = new double[sArr.size()];
        int ct = 0;
        // Unboxing a null element throws NullPointerException.
        for (double s : sArr) {
            dArr[ct++] = s;
        }
        return dArr;
    }

    public static double[][] toDoubleArray(String[][] sArr) {
        if (sArr == null || sArr.length <= 0) {
            return null;
        }
        double[][] dArr = new double[sArr.length][];
        for (int i = 0; i < sArr.length; i++) {
            // A null or empty row becomes a null row.
            dArr[i] = toDoubleArray(sArr[i]);
        }
        return dArr;
    }

    public static String[] toStringArray(Collection<String> dtaVec) {
        // Gives null, not an empty array, for an empty collection; elements follow the
        // collection's iteration order.
        if (dtaVec == null || dtaVec.isEmpty()) {
            return null;
        }
        String[] ret = new String[dtaVec.size()];
        int i = 0;
        for (String dta : dtaVec) {
            ret[i++] = dta;
        }
        return ret;
    }

    public static String[] toStringArray(Object[] objArr) {
        if (objArr == null || objArr.length <= 0) {
            return null;
        }
        String[] sArr = new String[objArr.length];
        int ct = 0;
        for (Object obj : objArr) {
            // Each element must be a String or null, or the cast throws ClassCastException.
            sArr[ct++] = (String) obj;
        }
        return sArr;
    }

    public static String[][] toStringArray(Object[][] objArr) {
        if (objArr == null || objArr.length <= 0) {
            return null;
        }
        String[][] sArr = new String[objArr.length][];
        for (int i = 0; i < objArr.length; i++) {
            sArr[i] = toStringArray(objArr[i]);
        }
        return sArr;
    }

    public static String[] toStringArray(double[] arr) {
        if (arr == null || arr.length <= 0) {
            return null;
        }
        String[] sArr = new String[arr.length];
        int ct = 0;
        for (double d : arr) {
            // Each value is written in Double.toString form, so 2 becomes "2.0".
            sArr[ct++] = Double.toString(d);
        }
        return sArr;
    }

    public static String[] toStringArray(int[] arr) {
        if (arr == null || arr.length <= 0) {
            return null;
        }
        String[] sArr = new String[arr.length];
        int ct = 0;
        for (int d : arr) {
            sArr[ct++] = Integer.toString(d);
        }
        return sArr;
    }

    public static ArrayList<String> toStringList(Set<String> stringSet) {
        // Only a null set gives null; an empty set gives an empty list.
        if (stringSet == null) {
            return null;
        }
        ArrayList<String> ret = new ArrayList<String>();
        for (String item : stringSet) {
            ret.add(item);
        }
        return ret;
    }

    public static String[] push(String[] arr, String str) {
        // Puts str first and shifts the rest by one, so {"b"} with "a" gives {"a","b"}; an empty
        // array gives null, so this can't start an array from nothing.
        if (arr == null || arr.length <= 0) {
            return null;
        }
        String[] ret = new String[arr.length + 1];
        int i = 0;
        ret[i++] = str;
        for (String s : arr) {
            ret[i++] = s;
        }
        return ret;
    }

    public static String[] append(String[] arr, String str) {
        // Adds str at the end, so {"a"} with "b" gives {"a","b"}; an empty array gives null, as in
        // push.
        if (arr == null || arr.length <= 0) {
            return null;
        }
        String[] ret = new String[arr.length + 1];
        int i = 0;
        for (String s : arr) {
            ret[i++] = s;
        }
        ret[i] = str;
        return ret;
    }

    public static Object[] getColumn(Object[][] arr, int col) {
        if (arr == null || arr.length <= 0) {
            return null;
        }
        int len = arr.length;
        // Only the first row's length is checked, so a shorter later row throws.
        if (col >= arr[0].length || col < 0) {
            return null;
        }
        Object[] objArr = new Object[len];
        int i = 0;
        for (int x = 0; x < len; x++) {
            objArr[i++] = arr[x][col];
        }
        return objArr;
    }

    public static Object[][] removeColumn(Object[][] arr, int col) {
        if (arr == null || arr.length <= 0) {
            return null;
        }
        int len = arr.length;
        Object[][] ret = new Object[len][];
        if (col >= arr[0].length || col < 0) {
            return null;
        }
        for (int x = 0; x < len; x++) {
            // remove gives null for a row of length one or less, so such rows become null.
            ret[x] = remove(arr[x], col);
        }
        return ret;
    }

    public static Object[] getRow(Object[][] arr, int row) {
        if (arr == null || arr.length <= 0) {
            return null;
        }
        if (row >= arr.length || row < 0) {
            return null;
        }
        // A shallow copy: the row array is new, its elements are shared.
        Object[] objArr = arr[row].clone();
        return objArr;
    }

    public static Object[][] removeRow(Object[][] arr, int row) {
        if (arr == null || arr.length <= 0) {
            return null;
        }
        int len = arr.length;
        if (row >= len || row < 0) {
            return null;
        }
        Object[][] ret = new Object[len - 1][];
        // Copies the rows before the removed one, and the loop shifts the rest down by one; a
        // one-row array gives an empty array, and rows are shared.
        System.arraycopy(arr, 0, ret, 0, row);
        for (int i = row + 1, o = row; i < len; i++, o++) {
            ret[o] = arr[i];
        }
        return ret;
    }

    public static Object[] remove(Object[] objArr, int index) {
        // Arrays of length one give null rather than an empty array.
        if (objArr == null || objArr.length <= 1) {
            return null;
        }
        int len = objArr.length;
        if (index >= len || index < 0) {
            return null;
        }
        Object[] ret = new Object[len - 1];
        System.arraycopy(objArr, 0, ret, 0, index);
        for (int i = index + 1, o = index; i < len; i++, o++) {
            ret[o] = objArr[i];
        }
        return ret;
    }

    public static String implode(String[] arr, String glue) {
        if (arr == null || arr.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : arr) {
            if (s != null) {
                sb.append(s);
            }
            // Glue follows every element, nulls included, so {"a", null, "b"} with "," gives
            // "a,,b".
            sb.append(glue);
        }
        // drop the trailing glue
        int len = sb.length();
        sb = sb.delete(len - glue.length(), len);
        return sb.toString();
    }

    public static String implode(double[] arr, String glue) {
        // An empty or null array turns into null here, which implode returns as the empty string.
        String[] tmp = toStringArray(arr);
        return implode(tmp, glue);
    }

    public static String implode(Character[] arr, String glue) {
        String[] tmp = null;
        if (arr != null && arr.length > 0) {
            tmp = new String[arr.length];
            for (int i = 0; i < arr.length; i++) {
                // A null character stays null, so it adds nothing between the glue.
                tmp[i] = arr[i] == null ? null : arr[i].toString();
            }
        }
        return implode(tmp, glue);
    }

    public static Object getRandomElement(Object[] oArr) {
        Random rand = new Random();
        // Seeded anew from the clock on each call; an empty array makes nextInt(0) throw
        // IllegalArgumentException.
        rand.setSeed(System.nanoTime());
        int pos = rand.nextInt(oArr.length);
        return oArr[pos];
    }

    public static HashSet<String> toHashSet(Collection<String> items) {
        // Duplicates collapse into one entry; a null collection throws.
        HashSet<String> hs = new HashSet<String>();
        for (String item : items) {
            hs.add(item);
        }
        return hs;
    }

    public static String[] initStringArray(int length, String string){
        // A length of zero or less gives null; otherwise every slot holds the same string
        // reference.
        if(length<=0)return null;
        String[] ret = new String[length];
        for(int i=0; i<ret.length; i++){
            ret[i] = string;
        }
        return ret;
    }
    
    public static String[] getPart(String[] arr, int start){
        // Copies from start to the end of the array.
        return Array.getPart(arr, start, arr.length);
    }
    
    public static String[] getPart(String[] arr, int start, int end){
        if(arr==null) return null;
        // Bounds out of range are reset, not rejected: for a length-5 array a start of 7 becomes
        // 0, and an end of 10 or one below start becomes 5, so getPart(arr, 2, 10) returns three
        // elements.
        if(start<0 || start>arr.length)start=0;
        if(end<start || end>arr.length)end=arr.length;
        String[] ret = new String[end-start];
        for(int i=0, n=start; n<end; n++, i++){
            // Each element is copied into a new String; a null element throws.
            ret[i] = new String(arr[n]);
        }
        return ret;
        
    }
    
}
