package dm.tasks;

import dm.infostate.InformationState;
import dm.logger.DMLogger;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is the task that just says a given message.
 *
 */
public class SaySomethingTask extends Task {
	
	private static final Logger LOG = Logger.getLogger("global");
	
	ArrayList<String> isFields;

	String regexpValidSpaces = "agentBeliefs|commonGround|conversationBeliefs|conversationBeliefs";
	public String message;
	public String outField;

	/**
	 * Creates a new SaySomethingTask.
	 */
	public SaySomethingTask(String name, Properties properties) {
		super(name, properties);
		LOG.setLevel(DMLogger.DEFAULT_LOG_LEVEL);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields = new String[2];
		mandatoryFields[0] = "message";
		mandatoryFields[1] = "outField";
	}

	@Override
	public void init() {
		complete = false;
		message = properties.getProperty("message");
		outField = properties.getProperty("outField");

		// Validate the output space address
		if (!isValidISField(outField)) {

			LOG.warning("Namespace [" + outField + "] is not a valid namespace or not in the right format");
		}
	}

	@Override
	public boolean verifyInformationState(InformationState is) {
		return complete;
	}

	/**
	 * Writes the message to the output field if the Task has not been
	 * completed. Otherwise it only logs the ending.
	 *
	 * @param is
	 *            The Information State to be used.
	 * @return If the Task has been completed.
	 */
	@Override
	public boolean process(InformationState is) {

		if (complete) {
			LOG.log(Level.INFO, "Ending Task");
		} else {
			complete = true;
			is.setISField(outField, message);
		}
		return complete;
	}

	@Override
	public void update() {
	}

}
