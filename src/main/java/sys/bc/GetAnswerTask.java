package sys.bc;

import dm.infostate.InformationState;
import dm.tasks.AskQuestionTask;
import dm.utils.textalgs.QueryCorpus;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Until its inFields are present, answers the user's latest text (commonGround:text) with the
 * text of the most similar document of the answers folder, written to outField.
 */
public class GetAnswerTask extends AskQuestionTask {

	public static String ANSWERS_DIRNAME = "data/ghd-answers/";

	QueryCorpus answers;

	public GetAnswerTask(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields = new String[2];
		mandatoryFields[0] = "inFields";
		mandatoryFields[1] = "outField";
	}

	@Override
	public void init() {
		super.init();
		answers = new QueryCorpus(ANSWERS_DIRNAME);
	}

	@Override
	public boolean process(InformationState is) {
		if (verifyInformationState(is)) {
			return true;
		}
		int best = answers.getSimScore(is.getISFieldAsString("commonGround:text")).firstKey();
		try {
			String answer = new String(Files.readAllBytes(Paths.get(answers.getCorpus().getFilenames()[best])));
			is.setISField(outField, answer.trim());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return false;
	}
}
