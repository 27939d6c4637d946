package tests.dm.utils.textalgs;

import dm.utils.textalgs.Corpus;
import dm.utils.textalgs.QueryCorpus;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class QueryCorpusTest {

	Corpus corp;
	String path;
	QueryCorpus knn;
	
	@Before
	public void setUp() throws Exception {
		path = "data/testDocs/";
		knn = new QueryCorpus(path);
	}

	/* computes document vector for given string, based on common 
	 * vocabulary shared with Corpus / background document collection.
	 * Note: it produces a document vector with words in the query 
	 * that are also shared in the train Corpus vocabulary */
	@Test
	public void testStringToCorpusVector() {
		int q = 0;
		for (int[] d1 : knn.getCorpus().getDocuments()) {
			StringBuilder sb = new StringBuilder();
			for (int w : d1) {
				String word = knn.getCorpus().getTypes()[w];
				sb.append(word + " ");
			}
			
			// Rebuilding a document from its word types and converting it back must give the same
			// ids in the same order.
			int[] back = knn.stringToCorpusVector(sb.toString());
			for (int id : back) {
			}
			
			for (int j = 0; j < back.length; j++) {
				Assert.assertEquals(d1[j], back[j]);
			}
		}
		
		Assert.assertTrue(knn.stringToCorpusVector("i believe you") != null);
		Assert.assertTrue(knn.stringToCorpusVector("i believe you").length > 0);
		Assert.assertTrue(knn.stringToCorpusVector("no way") != null);
		Assert.assertTrue(knn.stringToCorpusVector("no way").length > 0);
		// Query words outside the corpus vocabulary are dropped. Here one of the three is missing.
		Assert.assertTrue(knn.stringToCorpusVector("i love you").length == 2);
		// With no known words the result is an empty array, not null.
		Assert.assertTrue(knn.stringToCorpusVector("platipus giraffe").length == 0);
	}

	@Test
	public void testDocSim() {
		int q = 0;
		for (int[] d1 : knn.getCorpus().getDocuments()) {
			// A document compared with itself scores about 1, with a tolerance for floating-point
			// rounding.
			Assert.assertTrue(knn.docSim(d1, d1) >= 0.999999);
		}
		
		int[] d1 = knn.stringToCorpusVector("i believe you");
		int[] d2 = knn.stringToCorpusVector("no way");
		int[] d3 = knn.stringToCorpusVector("no way i");
		// These queries share no words, so their similarity is exactly 0.0.
		Assert.assertTrue(knn.docSim(d1, d2) == 0.0);
	}
	
	@Test
	public void testGetSimScore() {
		String text = "no way i";
		TreeMap<Integer, Double> sims = (TreeMap<Integer, Double>) knn.getSimScore(text);		
		// There is one score per training document, keyed by document index, so 8 matches the
		// eight test files.
		Assert.assertTrue(sims.size() == 8);
		for (Map.Entry<Integer, Double> entry : sims.entrySet()) {
		}
		Assert.assertTrue(true);
	}
}
