package dm.utils.textalgs;

import dm.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The documents of a folder, one a file, as word ids. Word ids are given in order of first
 * appearance.
 */
public class Corpus {

	String sourceDir;
	String[] filenames;
	int[][] documents;
	String[] types;
	/**
	 * Word to {id, number of files holding it, count in the corpus}.
	 */
	HashMap<String, int[]> words;
	int numTokens;

	public Corpus(String sourceDir) {
		this.sourceDir = sourceDir;
	}

	/**
	 * Reads every file of the folder in name order, cleans its text and splits it on white space.
	 */
	public void loadRawText() {
		filenames = getFilenames(sourceDir);
		documents = new int[filenames.length][];
		ArrayList<String> typeList = new ArrayList<>();
		words = new HashMap<>();
		numTokens = 0;
		for (int d = 0; d < filenames.length; d++) {
			String text;
			try {
				text = new String(Files.readAllBytes(Paths.get(filenames[d])));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			String cleaned = StringUtils.simpleCleanString(text);
			String[] tokens = cleaned.isEmpty() ? new String[0] : cleaned.split("\\s+");
			documents[d] = new int[tokens.length];
			HashSet<String> seen = new HashSet<>();
			for (int t = 0; t < tokens.length; t++) {
				int[] w = words.get(tokens[t]);
				if (w == null) {
					w = new int[] { typeList.size(), 0, 0 };
					typeList.add(tokens[t]);
					words.put(tokens[t], w);
				}
				if (seen.add(tokens[t])) {
					w[1]++;
				}
				w[2]++;
				documents[d][t] = w[0];
				numTokens++;
			}
		}
		types = typeList.toArray(new String[0]);
	}

	/**
	 * @return The paths of the files of the folder, in name order.
	 */
	public String[] getFilenames(String path) {
		File[] files = new File(path).listFiles(File::isFile);
		if (files == null) {
			throw new UncheckedIOException(new IOException("Not a folder: " + path));
		}
		Arrays.sort(files);
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			names[i] = files[i].getPath();
		}
		return names;
	}

	public String getSourceDir() {
		return sourceDir;
	}

	public String[] getFilenames() {
		return filenames;
	}

	public int[][] getDocuments() {
		return documents;
	}

	public String[] getTypes() {
		return types;
	}

	public HashMap<String, int[]> getWords() {
		return words;
	}

	public int getNumTokens() {
		return numTokens;
	}
}
