package dm.tasks;

import dm.infostate.InformationState;

import java.util.Properties;

/**
 * Asks its question until all its inFields are present, then answers with its responsePattern.
 * It waits, counting as complete, while not all its inFields are present, so a goal that lists
 * the most specific tasks first performs the one whose information has just come.
 */
public class FindInfoTask extends GreetingTask {

	public FindInfoTask(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields = new String[4];
		mandatoryFields[0] = "question";
		mandatoryFields[1] = "inFields";
		mandatoryFields[2] = "outField";
		mandatoryFields[3] = "responsePattern";
	}

	@Override
	public boolean isComplete(InformationState is) {
		return complete || !verifyInformationState(is);
	}
}
