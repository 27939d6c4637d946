package dm.tasks;

import dm.infostate.InformationState;

import java.util.Properties;
import java.util.regex.Matcher;

/**
 * This task fills the value of the input field into the query and writes the
 * result to the output field of the information state.
 */
public class QueryTask extends Task {

	public static final String QUERY = "query";

	public String query;
	public String inputField;
	public String outputField;

	/**
	 * Creates a new Task with the given name and the given parameters.
	 *
	 * @param properties
	 *            The properties of the task.
	 * @param name
	 *            The task name.
	 */
	public QueryTask(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields = new String[2];
		mandatoryFields[0] = "query";
		mandatoryFields[1] = "outputField";
	}

	@Override
	public void init() {
		query = properties.getProperty("query");
		inputField = properties.getProperty("inputField");
		outputField = properties.getProperty("outputField");
	}

	@Override
	public boolean verifyInformationState(InformationState is) {
		boolean ret = true;
		if (query.trim().isEmpty()) {
			ret = false;
		}
		if (inputField == null || inputField.trim().isEmpty()) {
			ret = false;
		}
		return ret;
	}

	/**
	 * Replaces the first placeholder of the query with the value of the
	 * input field and stores the query in the output field.
	 *
	 * @param is
	 *            The Information State to be used.
	 * @return Always false.
	 */
	@Override
	public boolean process(InformationState is) {

		if (verifyInformationState(is)) {

			// The template stays as it is for the next turn; the value is taken literally.
			String filled = query.replaceFirst("\\?",
					Matcher.quoteReplacement(is.getISFieldAsString(inputField)));

			is.setISField(outputField, filled);
		}
		return false;
	}

	@Override
	public void update() {
	}
}
