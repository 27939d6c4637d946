/*
 * Tests Corpus loading of the eight NEG_ and POS_ text files in data/testDocs. It checks the file
 * listing, per-document index arrays, a vocabulary of 17 types, 25 tokens, and per-word count
 * arrays, and each test calls loadRawText before reading results.
 */
package tests.dm.utils.textalgs;

import dm.utils.textalgs.Corpus;

import java.io.File;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestCorpus {

	Corpus corp;
	String path;
	String[] fnames = { "NEG_1.txt",
						"NEG_2.txt",
						"NEG_3.txt",
				  		"NEG_4.txt",
						"POS_1.txt",
						"POS_2.txt",
						"POS_3.txt",
				  		"POS_4.txt" };
	
	@Before
	public void setUp() throws Exception {
		path = "data/testDocs/";
		corp = new Corpus(path);
		// The expected names are sorted so they can be compared index by index with the sorted
		// getFilenames result, whose order the test does not rely on.
		Arrays.sort(fnames);
	}
	
	@Test 
	public void testCorpus() {
		Assert.assertEquals(corp.getSourceDir(), path);
	}
	
	@Test 
	public void testLoadRawText() {
		corp.loadRawText();
		Assert.assertTrue(corp.getDocuments() != null);
		Assert.assertTrue(corp.getWords() != null);
		Assert.assertTrue(corp.getNumTokens() > 0);
		Assert.assertTrue(corp.getTypes() != null);
	}
	
	@Test 
	public void testGetFilenamesString() {
		corp.loadRawText();
		Assert.assertTrue(corp.getFilenames(path).length == 8);
	}
	
	@Test 
	public void testGetDocuments() {
		corp.loadRawText();
		Assert.assertTrue(corp.getDocuments().length == 8);
		Assert.assertTrue(corp.getDocuments()[0].length == 4);
		// The first document holds four tokens, and its first and last tokens map to type indexes
		// 0 and 3.
		Assert.assertTrue(corp.getDocuments()[0][0] == 0);
		Assert.assertTrue(corp.getDocuments()[0][3] == 3);
	}

	@Test 
	public void testGetFilenames() {
		corp.loadRawText();
		String[] f = corp.getFilenames();
		Arrays.sort(f);
		Assert.assertTrue(f.length == 8);
		for (int i = 0; i < fnames.length; i++) {
			// getFilenames returns paths, so only the base name of each is compared.
			Assert.assertEquals(new File(f[i]).getName(), fnames[i]);
		}
	}
	
	@Test 
	public void testGetTypes() {
		corp.loadRawText();
		Assert.assertTrue(corp.getTypes().length == 17);
	}
	
	@Test 
	public void testGetNumTokens() {
		corp.loadRawText();
		Assert.assertTrue(corp.getNumTokens() == 25);
	}
	
	@Test 
	public void testGetWords() {
		corp.loadRawText();
		// getWords maps each word to an int array. The test checks the value at index 2 for "i"
		// and at index 1 for "that".
		Assert.assertTrue(corp.getWords().get("i")[2] == 5);
		Assert.assertTrue(corp.getWords().get("that")[1] == 3);
	}
}
