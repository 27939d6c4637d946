package dm.tasks;

import dm.infostate.InformationState;

import java.util.ArrayList;
import java.util.Properties;

/**
 * This class asks the user a question and stores it in the specified
 * space address of the information state. It uses the conversation's
 * common ground to generate the question.
 * 
 */
public class AskConfigurableQuestionTask extends Task {

	String regexpValidSpaces = "agentBeliefs|commonGround|conversationBeliefs|conversationBeliefs";

	public String questionField;
	public String inFields;
	public String outField;

	ArrayList<String> isFields;

	/**
	 * Creates a new Task with the given name and the given parameters.
	 * 
	 * @param properties
	 *            The properties of the task.
	 * @param name
	 *            The task name.
	 */
	public AskConfigurableQuestionTask(String name, Properties properties) {
		super(name, properties);

	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields = new String[3];
		mandatoryFields[0] = "questionField";
		mandatoryFields[1] = "inFields";
		mandatoryFields[2] = "outField";

	}

	@Override
	public void init() {

		isFields = new ArrayList<>();

		questionField = properties.getProperty("questionField");
		outField = properties.getProperty("outField");
		inFields = properties.getProperty("inFields");

		for (String inField : inFields.split(",")) {
			if (isValidISField(inField)) {
				isFields.add(inField);
			} else {
				System.out.println("Namespace [" + inField
						+ "] is not a valid namespace or not in the right format");
			}
		}

		if (!isValidISField(outField)) {
			System.out.println("Namespace [" + outField
					+ "] is not a valid namespace or not in the right format");
		}

		if (!isValidISField(questionField)) {
			System.out.println("Namespace [" + questionField
					+ "] is not a valid namespace or not in the right format");
		}

	}

	/**
	 * Checks if the conditions to execute this task are fulfilled.
	 *
	 * @param is
	 *            The Information State to be used.
	 * @return True if we can execute this task, false otherwise.
	 */
	@Override
	public boolean verifyInformationState(InformationState is) {
		boolean fulfilled = true;

		for (String field : isFields) {
			if (is.getISFieldAsString(field) == null) {
				fulfilled = false;
			}
		}

		if (fulfilled && isFields.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean process(InformationState is) {

		boolean finished = false;

		if (verifyInformationState(is)) {
			String responseExp = is.getCommonGround().getReference(
					"question");
			is.setISField(outField, responseExp);
			if (responseExp == null || responseExp.isEmpty()) {
				finished = true;
			}
		} else {
			String q = is.getISFieldAsString("commonGround:"+questionField);
			finished = false;
			is.setISField(outField, q);
		}

		return finished;

	}

	@Override
	public void update() {
	}

}
