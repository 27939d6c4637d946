package dm.filter.info_state;

import dm.filter.InformationStateFilter;
import dm.infostate.InformationState;
import dm.infostate.beliefs.AgentBelief;
import dm.utils.ml.MDP;
import dm.utils.ml.State;

import java.util.Properties;

public class MDPInformationStateFilter extends InformationStateFilter {

	String inputField;
	String outputField;
	
	//formatted loaded models input-output keys, "state" uses models state value, can be concatenated with "_" with another variable
	String STATE = "state";
	/**
	 * Fallback key used when the input belief matches no state; the loaded model must contain it.
	 */
	String INITIAL_STATE = "*_INTRO_Intro";
	String TERMINAL_STATE = "terminal";
	String NEXT_QUESTION = "next_question";
	
	/**
	 * Field initializers run after the super constructor, so init() cannot use mdp.
	 */
	MDP mdp = new MDP();
	
	public MDPInformationStateFilter(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		this.mandatoryFields.add(OUTPUT_FIELD);
		this.mandatoryFields.add(INPUT_FIELD);
	}

	@Override
	public void init() {
		this.outputField = properties.getProperty(OUTPUT_FIELD);
		this.inputField = properties.getProperty(INPUT_FIELD);
	}

	@Override
	public InformationState processFilter(InformationState msg) {

		State s = mdp.getState(msg.getAgentBeliefs().getBeliefString(inputField));
		// With no matching state, the state under INITIAL_STATE is used; if that lookup also
		// returns null, toString throws.
		String action = (s == null) ? mdp.getState(INITIAL_STATE).toString() : s.pi;
		msg.getAgentBeliefs().believe(new AgentBelief(this.outputField, action));

		System.out.println(msg.toString());
		return msg;
	}

}
