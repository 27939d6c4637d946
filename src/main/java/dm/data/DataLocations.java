package dm.data;

/**
 * getLocations returns a fixed regex alternation, so the result can be used directly as a pattern.
 */
public class DataLocations {
    
    public static String locations = "";
    
    public static void setLocations(String regex) {
        DataLocations.locations = regex;
    }
    
    public static String getLocations() {
        
        return "California|Boston|New York|Chicago|Peoria";
    }

}
