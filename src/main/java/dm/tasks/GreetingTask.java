/*
 * Writes a fixed prompt until every listed information-state field has a value, then writes a
 * fixed follow-up instead. init reads five properties and keeps only those comma-separated
 * inFields that pass isValidISField. process calls verifyInformationState and writes either
 * responsePattern or question into outField, returning true only when it writes responsePattern.
 */
package dm.tasks;

import dm.infostate.InformationState;

import java.util.ArrayList;
import java.util.Properties;

/**
 * It's a static message with its resulting 
 * qualifier e.g.: "Welcome! Where are you from?" --> Welcome!
 * 
 */
public class GreetingTask extends Task {

	ArrayList<String> isFields;

	String regexpValidSpaces = "agentBeliefs|commonGround|conversationBeliefs|conversationBeliefs";
	public String question;
	public String inFields;
	public String outField;
	public String responsePattern;
	public String mood;

	public GreetingTask(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields = new String[5];
		mandatoryFields[0] = "question";
		mandatoryFields[1] = "inFields";
		mandatoryFields[2] = "outField";
		mandatoryFields[3] = "responsePattern";
		mandatoryFields[4] = "mood";
	}

	@Override
	public void init() {

		isFields = new ArrayList<>();

		question = properties.getProperty("question");
		outField = properties.getProperty("outField");
		responsePattern = properties.getProperty("responsePattern");
		inFields = properties.getProperty("inFields");
		mood = properties.getProperty("mood");

		// Entries are split on commas without trimming, so "a, b" passes " b" to isValidISField
		// with its leading space; entries that fail are dropped and only reported on standard
		// output.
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

	}

	@Override
	public boolean verifyInformationState(InformationState is) {
		boolean fulfilled = true;
		// With no valid inFields the loop never runs and the check passes, so process writes
		// responsePattern on its first call.
		for (String field : isFields) {
			if (is.getISFieldAsString(field) == null) {
				fulfilled = false;
			}
		}

		return fulfilled;

	}

	@Override
	public boolean process(InformationState is) {

		boolean finished = false;

		if (verifyInformationState(is)) {
			is.setISField(outField, responsePattern);
			finished = true;

		} else {
			finished = false;
			// The question is written again on each call until all the fields are present.
			is.setISField(outField, question);
		}

		return finished;
	}

	@Override
	public void update() {
	}

}
