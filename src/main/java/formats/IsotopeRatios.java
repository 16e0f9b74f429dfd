/*
 * Shared double constants, reachable through the interface name or by implementing it. The isotope
 * values are fractions that sum to one per element: C12 0.9899 + C13 0.011 + C14 0.0001 = 1.0.
 */
package formats;

/**
 * Standard isotope ratios
 */
public interface IsotopeRatios { 
    public static final double C12 = 0.9899;
    public static final double C13 = 0.011;
    public static final double C14 = 0.0001;
    public static final double O16 = 0.99763;
    public static final double O17 = 0.000375;
    public static final double O18 = 0.001995; 
    public static final double H1 = 0.999885;
    public static final double H2 = 0.000115;
    public static final double N14 = 0.996164;
    public static final double N15 = 0.003836;
    
    public static final double iso1Eq =  0.00060d;
    public static final double iso2Eq =  0.00050d;
    public static final double iso3Eq =  0.00040d;
}
