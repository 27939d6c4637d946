/*
 * Holds the questions filename in a public, mutable static field.
 */
package dm.data;

public class DataSource {
    
    public static String questionsFilename = "questions.txt";
    
    public String test = "Testing the merging stuff";
    
}
