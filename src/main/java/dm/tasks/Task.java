package dm.tasks;

import dm.infostate.InformationState;

import java.util.Properties;

/**
 * A step of a goal. Like a filter, a task is set up from properties: init() runs only when every
 * mandatory field is among them.
 */
public abstract class Task {

	protected String name;
	protected Properties properties;
	protected String[] mandatoryFields;
	protected boolean complete;
	protected InformationState is;

	/**
	 * @param name The task name.
	 * @param properties The properties that define this task.
	 */
	public Task(String name, Properties properties) {
		this.name = name;
		this.properties = properties;
		setMandatoryFields();
		if (checkMandatoryFields()) {
			init();
		}
	}

	/**
	 * Fills mandatoryFields with the names of the properties this task needs.
	 */
	public abstract void setMandatoryFields();

	/**
	 * Reads the properties; called by the constructor only when all mandatory fields are present.
	 */
	public abstract void init();

	public abstract boolean verifyInformationState(InformationState is);

	/**
	 * Acts on the information state.
	 *
	 * @return True once the task is complete.
	 */
	public abstract boolean process(InformationState is);

	public abstract void update();

	/**
	 * As in Filter, no mandatory field at all counts as failure.
	 */
	protected boolean checkMandatoryFields() {
		if (mandatoryFields == null || mandatoryFields.length == 0) {
			return false;
		}
		for (String field : mandatoryFields) {
			if (!properties.containsKey(field)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return True for an address "space:key" of one of the information state's spaces.
	 */
	public boolean isValidISField(String field) {
		return field != null && field.matches("(" + InformationState.AGENT_BELIEFS + "|"
				+ InformationState.COMMON_GROUND + "|" + InformationState.CONVERSATION_BELIEFS + "):.+");
	}

	/**
	 * Performs the task; it is complete when process says so.
	 */
	public void perform(InformationState is) {
		complete = process(is);
	}

	public boolean isComplete(InformationState is) {
		return complete;
	}

	public String getName() {
		return name;
	}

	public void setIs(InformationState is) {
		this.is = is;
	}
}
