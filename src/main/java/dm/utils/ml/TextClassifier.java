/*
 * Contract for classifiers that map a text to a numeric label and report a confidence.
 */
package dm.utils.ml;

public interface TextClassifier {
	
	public double getConfidence();
	public double classify(String msg);

}
