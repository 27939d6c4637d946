package dm.tasks;

import dm.infostate.InformationState;

import java.util.Properties;

/**
 * Asks its question, by writing it to outField, until every one of its inFields (a comma list of
 * "space:key") is present in the information state.
 */
public class AskQuestionTask extends Task {

	public String question;
	public String inFields;
	public String outField;

	public AskQuestionTask(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields = new String[3];
		mandatoryFields[0] = "question";
		mandatoryFields[1] = "inFields";
		mandatoryFields[2] = "outField";
	}

	@Override
	public void init() {
		question = properties.getProperty("question");
		inFields = properties.getProperty("inFields");
		outField = properties.getProperty("outField");
	}

	/**
	 * @return True when every inField is present.
	 */
	@Override
	public boolean verifyInformationState(InformationState is) {
		for (String field : inFields.split(",")) {
			if (is.getISFieldAsString(field) == null) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean process(InformationState is) {
		if (verifyInformationState(is)) {
			return true;
		}
		is.setISField(outField, question);
		return false;
	}

	/**
	 * Complete as soon as all inFields are present.
	 */
	@Override
	public boolean isComplete(InformationState is) {
		return verifyInformationState(is);
	}

	@Override
	public void update() {
	}
}
