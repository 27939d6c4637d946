package dm.utils.textalgs;

/**
 * The TF-IDF calculator over the documents of a folder.
 */
public class CalculateTFIDF extends QueryCorpus {

	public CalculateTFIDF(String trainingDir) {
		super(trainingDir);
	}
}
