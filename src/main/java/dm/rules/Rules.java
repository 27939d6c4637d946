package dm.rules;

import dm.infostate.InformationState;
import dm.nlp.Message;

/**
 * Updates the information state from each message of the user, after the NLU filters.
 */
public abstract class Rules {

	/**
	 * The dialogue manager's information state, handed in by DM.setRules.
	 */
	protected InformationState infoState;

	public abstract void process(Message message);

	public void setInfoState(InformationState infoState) {
		this.infoState = infoState;
	}
}
