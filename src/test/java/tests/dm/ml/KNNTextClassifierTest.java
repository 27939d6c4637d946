/*
 * Checks the k-nearest-neighbour text classifier built over the labelled documents in
 * data/testDocs, where label NEG maps to 1.0 and POS to 2.0. The tests cover picking the key with
 * the largest count, counting labels among the most similar documents, and the class value
 * returned for a query.
 */
package tests.dm.ml;

import dm.utils.ml.KNNTextClassifier;
import dm.utils.textalgs.Corpus;

import java.util.HashMap;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class KNNTextClassifierTest {

	Corpus corp;
	String path;
	KNNTextClassifier knn;
	
	@Before
	public void setUp() throws Exception {
		path = "data/testDocs/";
		// Keys are the document labels and values are what classify returns, so a NEG-like query
		// yields 1.0 and a POS-like one 2.0.
		HashMap<String, Double> classes = new HashMap<String, Double>();
		classes.put("NEG", 1.0);
		classes.put("POS", 2.0);
		knn = new KNNTextClassifier(path, classes);
	}

	@Test
	public void testGetMaxKey() {
		HashMap<String, Integer> rank = new HashMap<String, Integer>();
		rank.put("Uno", 2);
		rank.put("Dos", 34);
		rank.put("Tres", 28);
		Assert.assertEquals(knn.getMaxKey(rank), "Dos");
		
		// Raising "Uno" to 127 makes it the maximum, so the result follows the current counts and
		// not the order the keys were put.
		rank.put("Uno", 127);
		Assert.assertEquals(knn.getMaxKey(rank), "Uno");
	}
	
	@Test
	public void testGetTop() {
		// With k=4 over the query's similarity scores to every document, both labels appear among
		// the neighbours and NEG outnumbers POS for "no way i".
		HashMap<String, Integer> top = knn.getTop(4, knn.getQueryCorpus().getSimScore("no way i"));
		Assert.assertTrue(top.size() == 2);
		Assert.assertTrue(top.get("POS") > 0);
		Assert.assertTrue(top.get("NEG") > 0);
		Assert.assertTrue(top.get("NEG") > top.get("POS"));
		
		top = knn.getTop(4, knn.getQueryCorpus().getSimScore("i would like that"));
		Assert.assertTrue(top.get("POS") > top.get("NEG"));
	}

	@Test
	public void testClassify() {
		double c = knn.classify("no way i");
		Assert.assertTrue(c == 1.0);
		c = knn.classify("i would like that");
		Assert.assertTrue(c == 2.0);
	}

}
