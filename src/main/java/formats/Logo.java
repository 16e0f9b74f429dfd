package formats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * This class contains a sequence logo i.e. a sequence in which each position has a preference for a different number of amino acids
 */
public class Logo {
    /**
     * Row i of positions and row i of weights must have the same length, because they are indexed
     * together.
     */
    public char[][]  positions = null;  // contains a list of all possible chars for N positions in the sequence
    public int[][] weights = null;      // the weights for the different char at the different positions in char
    
    /**
     * Get the size of the position array (= i.e. the number of characters in the sequenz
     * @return size of the position array 
     */
    public int size() {
        if (positions==null) return 0;
        return positions.length;
    }
    
    /**
     * Adds a position to the logo
     * @param pos An array of possible amino acids at this position
     * @param wei An array of ints representing the weight of each char at this position (the weights together must not exceed 100)
     */
    public void add(char[] pos, int[] wei) {
        // Only the outer arrays are copied. The pos and wei arrays are kept by reference.
        int len = size();
        char[][] temp = new char[len+1][];
        int[][] tempI = new int[len+1][];
        int i = 0;
        for (i=0; i<len; i++) {
            temp[i] = positions[i];
            tempI[i] = weights[i];
        }
        temp[i] = pos;
        tempI[i] = wei;
        positions = temp;
        weights = tempI;
    }
    
    /**
     * Builds a random selection of sequences from the logos positions provided
     * @param num The number of sequences to be generated
     * @return Returns a char array containing the possible sequences in the same order as the add was executed for the positions
     */
    public char[][] getPossibleSequences(int num) {
        HashMap<String, char[]> posSeqs = new HashMap<String, char[]>();
        // create a random number generator
        Random rand = new Random();
        rand.setSeed(System.nanoTime());
        double ps = 1;
        for (int i=0; i<size(); i++) {
            int n = 0; // only characters with a weight can be picked
            for (int w=0; w<weights[i].length; w++)
                if (weights[i][w]>0) n++;
            // ps is the number of distinct sequences that can occur, counting only characters with
            // a positive weight.
            ps *= n;
        }
        // create a char array of at max allowance
        char[] ret = new char[size()]; 
        char[] poss = new char[100];
        // Distinct sequences are needed before the loop ends, so num is capped at a tenth of ps.
        // Example: two positions with three weighted characters each gives ps 9, so num becomes 0
        // and an empty array is returned.
        if (num>ps/10) num = (int)(ps/10);  // return at most 10% of the total number of possible sequences
        // now produce the requested number of distinct sequences from the data being provided
        while(posSeqs.size() < num) {
            // create a sequence of chars
            for (int i=0; i<size(); i++) {
                // get the possible char using weights
                int ind = 0;
                int p = 0;
                for (int w=0; w<weights[i].length; w++) {
                    // Each character fills as many slots as its weight. Weights of {70, 30} put
                    // 'A' in 70 slots and 'B' in 30, so a uniform pick favours 'A' 7 to 3. The
                    // weights at one position must total at most 100, the size of poss.
                    for (p=ind; p<ind+weights[i][w]; p++) 
                        poss[p] = positions[i][w];
                    ind = p;

                }
                // At least one positive weight per position is required, or ind is 0 and nextInt
                // throws IllegalArgumentException.
                ret[i] = poss[rand.nextInt(ind)];
            }
            //add key and sequeunce to the hashmap
            String key  = String.valueOf(ret);
            posSeqs.put(key, ret.clone());
        }
        char[][] res = new char[num][size()];
        int pos = 0;
        // The result follows HashMap iteration order, not the order in which sequences were
        // generated.
        for (char[] seq : posSeqs.values())
            res[pos++] = seq;
        return res;
    }
    
    /**
     * Builds a random selection of sequences from the logos positions provided
     * @param num The number of sequences to be generated
     * @return Returns a arraylist of char arrays containing the possible sequences in the same order as the add was executed for the positions
     */
    public ArrayList<char[]> getPossibleSeqs(int num) {
        char[][] temp = getPossibleSequences(num);
        ArrayList<char[]> al = new ArrayList<char[]>();
        al.addAll(Arrays.asList(temp));
        return al;
    }
}
