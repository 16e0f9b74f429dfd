/*
 * Keeps a list of doubles and recomputes every summary from scratch on each getter call. sdFast
 * fills the mean, the sum of squared deviations and the sample standard deviation, and median
 * works on a sorted copy. The count field must track the list size, since both loops run to count;
 * the constructors, add and remove keep it in step. Two series of equal length can be compared
 * with Pearson correlation or cosine similarity.
 */
package formats;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A class to calculate some simple statistics on measured data
 */
public class Statistics {

    /**
     * sum holds the sum of squared deviations from the mean, not the sum of the values. For 1, 2,
     * 3 the mean is 2, sum is 2 and stdev is sqrt(2/2) = 1.
     */
    private double mean = 0, median = 0, stdev = 0, sum = 0;
    int count = 0;
    private boolean sorted = false;
    private ArrayList<Double> data = new ArrayList<Double>();

    public Statistics(){
        
    }
    public Statistics(int[] arr) {
        count = arr.length;
        data = new ArrayList<Double>();
        for (int i=0; i<arr.length; i++)
            data.add((double)arr[i]);
    }

    public Statistics(double[] data) {
        count = data.length;
        this.data = new ArrayList<Double>();
        for (double val : data)
            this.data.add(val);
    }

    /**
     * Returns the same mean as getAverage, and also refreshes the median as a side effect.
     */
    public double getMean(){
        sdFast(data);
        median(data);
        return mean;
    }

    public void add(double val){
        data.add(val);
        count = data.size();
        sorted = false;
    }
    
    public double getAverage(){
        sdFast(data);
        return mean;  
    }
    
    public double getMedian() {
        sdFast(data);
        median(data);
        return median;  
    }
    
    public int length(){
        return data.size();
    }
    
    public double[] getData(){
        double[] dta = new double[data.size()];
        for (int i=0; i<data.size(); i++){
            dta[i] = data.get(i);
        }
        return dta;
    }
    
    public double getStdev() {
        sdFast(data);
        return stdev;
    }
    
    public double getSum() {
        sdFast(data);
        return sum;
    }
    
    /**
     * Sorts the stored list in place, which also changes the pairing used by the correlation
     * methods; add clears the flag.
     */
    public void sort() {
        if (!sorted)
            Collections.sort(data);
        sorted = true;
    }
    
    public double median(ArrayList<Double> data) {
        if (data==null || data.isEmpty()) return Double.NaN;
        data = new ArrayList<Double>(data); // sort a copy, the stored order stays for the series comparisons
        Collections.sort(data);
        // Example: 3, 1, 2 gives pos 1 in the sorted 1, 2, 3, so the median is 2. For 4, 1, 3, 2
        // the values at sorted positions 1 and 2 are averaged to 2.5.
        int rest = count %2;
        int pos = count / 2;
        if (rest==0) median = (data.get(pos-1)+data.get(pos))/2;
        else {
            median = data.get(pos);
        }
        return median;    
    }

    public double sdFast(ArrayList<Double> data) {
        // An empty list returns NaN and leaves the old fields as they were. A single value sets
        // the mean, sets stdev and sum to 0 and returns NaN, so getStdev then reports 0.
        if (data==null || data.isEmpty()) return Double.NaN;
        mean = 0;
        for (int i=0; i<count; i++)
            mean += data.get(i);
        mean /= count;
        stdev = sum = 0;
        if (count<2)
            return Double.NaN;
        sum = 0;
        for (int i=0; i<count; i++) {
            double v = (data.get(i) - mean);
            sum += v*v;
        }
        stdev = Math.sqrt(sum/(count-1));
        return stdev;
    }

    /**
     * A one-pass running update that the getters do not use. For 1, 2, 3 the sum grows by 0.5 and
     * then 1.5 to reach 2, giving stdev 1, as sdFast does.
     */
    public double sdKnuth(ArrayList<Double> data) {
        if (count<2)
            return Double.NaN;
        mean = data.get(0); 
        sum = 0; 
        for (int i=1; i<data.size(); i++) { 
            double newavg = mean + (data.get(i)-mean)/(i+1); 
            sum += (data.get(i)-mean)*(data.get(i)-newavg); 
            mean = newavg; 
        } 
        stdev = Math.sqrt(sum/(count-1));
        return stdev; 
    }
    
    public double crossCorrelation(ArrayList<Double> toCompare) {
        return crossCorrelation(Array.toDoubleArray(toCompare));
    }
    
    public double crossCorrelation(double[] toCompare) {
        Statistics toc = new Statistics(toCompare);
        // A length mismatch returns -1, which is also a possible correlation value.
        if (toc.length()!=length()) return -1d;
        double dx, dy, x, y, numerator;
        dx=dy=x=y=numerator =0;
        double xq = getAverage();
        double yq = toc.getAverage();
        for (int i=0; i<toc.length(); i++) {
            x   = data.get(i) - xq;
            y   = toc.getData()[i] - yq;
            dx  +=  x*x;
            dy  +=  y*y;
            numerator += x*y;
        }
        // If either series is constant, dx or dy is 0 and the result is NaN.
        return numerator/(Math.sqrt(dx*dy));
    }
    
    
    public double cosineSimilarity(double[] toCompare) {
        Statistics toc = new Statistics(toCompare);
        if (toc.length()!=length()) return -1d;
        double numerator=0d;
        double squaresA = 0d;
        double squaresB = 0d;
        double[] dtc = toc.getData();
        for (int i=0; i<length(); i++) {
            numerator   +=  data.get(i) * dtc[i];
            squaresA    +=  data.get(i) * data.get(i);
            squaresB    +=  dtc[i] * dtc[i];
        }
        double normA = Math.sqrt(squaresA);
        double normB = Math.sqrt(squaresB);
        double denominator = normA * normB;
        // An all-zero series makes the denominator 0 and the result NaN.
        return numerator/denominator;
    }    

    /**
     * Collections.min and Collections.max throw NoSuchElementException on an empty list.
     */
    public double getMin(){
        return Collections.min(data);
    }
    
    public double getMax(){
        return Collections.max(data);
    }
    
    public double getRange(){
        return getMax()-getMin();
    }
    
    /**
     * Removes only the first value within 0.00001 of y; when no value is that close, the list is
     * unchanged.
     */
    public void remove(double y){
        int i = 0;
        for (i=0; i<data.size(); i++){
            if (Math.abs(y-data.get(i))<0.00001) break;
        }
        if (i<data.size()) data.remove(i);
        count = data.size();
    }
}
