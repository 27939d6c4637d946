/*
 * Ignores the text and returns 0, 1 or 2 at random, always reporting confidence 1.0.
 */
package dm.utils.ml;

public class RandomTextClassifier implements TextClassifier {

	public double getConfidence() {
		return 1.0;
	}

	public double classify(String msg) {
		return Math.ceil(Math.random() * 10) % 3;
	}

	
}
