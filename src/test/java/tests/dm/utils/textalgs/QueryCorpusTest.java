/*
 * Tests QueryCorpus over data/testDocs. It maps query strings to word-index vectors limited to the
 * corpus vocabulary, measures similarity between two such vectors, and scores one query against
 * every corpus document.
 */
package tests.dm.utils.textalgs;

import dm.utils.textalgs.Corpus;
import dm.utils.textalgs.QueryCorpus;

import java.util.SortedMap;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class QueryCorpusTest {

	Corpus corp;
	String path;
	QueryCorpus queryCorpus;
	
	@Before
	public void setUp() throws Exception {
		path = "data/testDocs/";
		queryCorpus = new QueryCorpus(path);
	}

	/* computes document vector for given string, based on common 
	 * vocabulary shared with Corpus / background document collection.
	 * Note: it produces a document vector with words in the query 
	 * that are also shared in the train Corpus vocabulary */
	@Test
	public void testStringToCorpusVector() {
		for (int[] d1 : queryCorpus.getCorpus().getDocuments()) {
			StringBuilder sb = new StringBuilder();
			for (int w : d1) {
				String word = queryCorpus.getCorpus().getTypes()[w];
				sb.append(word + " ");
			}
			
			// Each document's text is rebuilt from its type indexes and converted back. The result
			// must give the same indexes in the same order, so the conversion undoes the corpus's
			// own tokenising for known words.
			int[] back = queryCorpus.stringToCorpusVector(sb.toString());
			
			for (int j = 0; j < back.length; j++) {
				Assert.assertEquals(d1[j], back[j]);
			}
		}
		
		Assert.assertTrue(queryCorpus.stringToCorpusVector("i believe you") != null);
		Assert.assertTrue(queryCorpus.stringToCorpusVector("i believe you").length > 0);
		Assert.assertTrue(queryCorpus.stringToCorpusVector("no way") != null);
		Assert.assertTrue(queryCorpus.stringToCorpusVector("no way").length > 0);
		// Only two of the three words of "i love you" produce entries, so at least one word is
		// left out of the vector.
		Assert.assertTrue(queryCorpus.stringToCorpusVector("i love you").length == 2);
		// A query with no known words gives an empty array, not null.
		Assert.assertTrue(queryCorpus.stringToCorpusVector("platipus giraffe").length == 0);
	}

	@Test
	public void testDocSim() {
		for (int[] d1 : queryCorpus.getCorpus().getDocuments()) {
			// The tolerance allows for floating-point rounding in a document's similarity to
			// itself.
			Assert.assertTrue(queryCorpus.docSim(d1, d1) >= 0.999999);
		}
		
		int[] d1 = queryCorpus.stringToCorpusVector("i believe you");
		int[] d2 = queryCorpus.stringToCorpusVector("no way");
		// These two queries share no entries, and their similarity comes out as exactly 0.0.
		Assert.assertTrue(queryCorpus.docSim(d1, d2) == 0.0);
	}
	
	@Test
	public void testGetSimScore() {
		String text = "no way i";
		SortedMap<Integer, Double> sims = queryCorpus.getSimScore(text);		
		// There is one score per document, and the test directory holds eight documents.
		Assert.assertTrue(sims.size() == 8);
	}
}
