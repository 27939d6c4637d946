/*
 * Labels a text by majority vote: the query corpus scores the text, and the first four entries of
 * the returned map, in key order, are mapped to file names. Each file's three-character name
 * prefix counts as one vote, and the winning prefix is turned into a number through the class map
 * given at construction.
 */
package dm.utils.ml;

import dm.utils.textalgs.QueryCorpus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

public class KNNTextClassifier implements TextClassifier {

	QueryCorpus qc;
	HashMap<String, Double> classes;
	double confidence;

	public KNNTextClassifier(String trainingDir, HashMap<String, Double> classMap) {
		classes = classMap;
		qc = new QueryCorpus(trainingDir);
	}

	public QueryCorpus getQueryCorpus() {
		return qc;
	}

	public double getConfidence() {
		return confidence;
	}

	public double classify(String text) {

		SortedMap<Integer, Double> rank = qc.getSimScore(text);

		HashMap<String, Integer> top = getTop(4, rank);
		String clazz = getMaxKey(top);

		return classes.get(clazz);
	}

	/**
	 * Ties keep the key seen first in HashMap iteration, since only a strictly larger count
	 * replaces it; an empty table returns the empty string.
	 */
	public String getMaxKey(HashMap<String, Integer> table) {

		int max = Integer.MIN_VALUE;
		String argmax = "";
		for (Map.Entry<String, Integer> e : table.entrySet()) {
			if (e.getValue() > max) {
				max = e.getValue();
				argmax = e.getKey();
			}
		}

		return argmax;
	}

	public HashMap<String, Integer> getTop(int top, SortedMap<Integer, Double> rank) {
		HashMap<String, Integer> topRank = new HashMap<String, Integer>();

		for (Map.Entry<Integer, Double> e : rank.entrySet()) {

			String file = qc.getCorpus().getFilenames()[e.getKey()];
			String clazz = getClass(file);

			// The check comes before counting, so exactly `top` entries vote, or fewer if the map
			// is shorter.
			if (top <= 0)
				break;

			top--;

			if (topRank.containsKey(clazz))
				topRank.put(clazz, topRank.get(clazz) + 1);
			else
				topRank.put(clazz, 1);
		}

		return topRank;
	}

	// the class label is the first three characters of the file name
	public String getClass(String filename) {
		File f = new File(filename);
		// A file name shorter than three characters makes substring throw.
		return f.getName().substring(0, 3);
	}

}
