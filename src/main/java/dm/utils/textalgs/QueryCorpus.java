package dm.utils.textalgs;

import dm.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

public class QueryCorpus {
	Corpus c;
	
	public QueryCorpus(String trainingDir) {
		// build the corpus
		c = new Corpus(trainingDir);
		// load the raw data
		c.loadRawText();
	}
	
	public Corpus getCorpus() { return c; }
	
	
	/** 
	 * given a textual string, return a vector representing that string in this corpus
	 * as the corpus word indices of its known words (unknown words are skipped)
	 **/
	public int[] stringToCorpusVector(String text) {
		// Order and duplicates are kept so that getTF can count repeats.
		String[] t = StringUtils.simpleCleanString(text).split("\\s+");
		ArrayList<Integer> i = new ArrayList<>();
		for (String word : t) {
			if (c.getWords().get(word) != null) {
				i.add(c.getWords().get(word)[0]);
			}
		}
		// return an int[] representation of this array list
		int[] res = new int[i.size()];
		int p = 0;
		for (Integer in : i) {
			res[p++] = in;
		}
		return res;
	}
	
	
	/** 
	 * Get the similarity scores for this text 
	 * @return map of document index to cosine similarity with this text, ordered by descending score
	 **/
	public SortedMap<Integer, Double> getSimScore(String text) {
		HashMap<Integer, Double> sims = new HashMap<>();
		// get the text into corpus vector representation
		int[] target = stringToCorpusVector(text);
		// go through each document (also vectorised through the corpus)
		int dn = 0;
		for (int[] doc : c.getDocuments()) {
			sims.put(dn++, docSim(target, doc));
		}
		
		// sort descending by score (equal scores are never merged), and return
		TreeMap<Integer, Double> rank = new TreeMap<Integer, Double>(new Comparator<Integer>() {
		    @Override
		    public int compare(Integer k1, Integer k2) {
		    		// Never returning 0 keeps documents with equal scores as separate entries, but
		    		// it also means get or containsKey on the returned map never match a key, so
		    		// read it by iteration.
		    		int compare = sims.get(k2).compareTo(sims.get(k1));
		        if (compare == 0) 
		        		return 1;
		        else 
		        		return compare;
		    }
		});
		rank.putAll(sims);
		return rank;
	}
	
	
	
	/** 
	 * cosine similarity of 2 documents = dot product of 2 documents/product of 2 magnitudes
	 * @return scalar value representing the level of similarity between these 2 docs
	 **/
	public double docSim(int[] d1, int[] d2) {
		// If either vector has no weighted words, both sides are 0 and the result is NaN.
		return dot(d1, d2)/(norm(d1)*norm(d2));
	}
	
	
	/** 
	 * @return magnitude of the vector
	 **/
	public double norm(int[] d1) {
		double res = 0.0;
		// Repeated indices are summed once per occurrence, so a word appearing k times adds k
		// times its squared weight.
		for (int w : d1) {
			res += Math.pow(tfidf(w, d1), 2);
		}
		return Math.sqrt(res);
	}
	
	
	/** 
	 * @return dot product of 2 vector representations of documents
	 **/
	public double dot(int[] d1, int[] d2) {
		double res = 0.0;
		// sum the products of each component of the vector
		for (int w : d1) {
			// if we find this word in vector 2, add the product of the tf.idf weights to the result
			if (contains(w, d2)) 
				 res += tfidf(w, d1) * tfidf(w, d2);
		}
		return res;
	}
	
	
	public boolean contains(int x, int[] array) {
		for (int e : array) {
			if (e == x) return true;
		}
		return false;
	}
	
	
	/** 
	 * tf.idf calculation for specific word count in a document
	 * @return scalar value representing the tf.idf value
	 **/
	public double tfidf(int w, int[] doc) {
		// idf = log(1 + files / count in the word's [1] entry), or 0 when that count is 0; e.g. 10
		// files and a count of 2 give log 6 ≈ 1.79.
		double idf = ((c.getWords().get(c.getTypes()[w])[1] > 0) ? Math.log(1+(double)c.getFilenames().length/c.getWords().get(c.getTypes()[w])[1]) : 0.0);
		// Log-dampened count: a word occurring 3 times gives log 4 ≈ 1.39.
		double tf = Math.log(1+getTF(w, doc));
		return tf*idf;
	}
	
	
	/** 
	 * @return word count in a document
	 **/
	public double getTF(int w, int[] doc) {
		int count = 0;
		for (int wp : doc) {
			if (wp == w) count++;
		}
		return count;
	}
}
