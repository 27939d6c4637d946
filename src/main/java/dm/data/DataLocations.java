package dm.data;

/**
 * getLocations returns a regex alternation, so the result can be used directly as a pattern; it is
 * a fixed list until setLocations stores another.
 */
public class DataLocations {
    
    public static String locations = "California|Boston|New York|Chicago|Peoria";
    
    public static void setLocations(String regex) {
        DataLocations.locations = regex;
    }
    
    public static String getLocations() {
        
        return locations;
    }

}
