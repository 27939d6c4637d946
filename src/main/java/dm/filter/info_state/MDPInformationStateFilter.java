package dm.filter.info_state;

import dm.filter.InformationStateFilter;
import dm.infostate.InformationState;
import dm.infostate.beliefs.AgentBelief;
import dm.utils.ml.MDP;
import dm.utils.ml.State;

import java.util.Properties;

public class MDPInformationStateFilter extends InformationStateFilter {

	/**
	 * The key of the model file, as in SQLMessageFilter.
	 */
	public static final String SOURCE = "source";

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
	 * Field initializers run after the super constructor, so init() cannot use mdp: the model is
	 * loaded by the constructor.
	 */
	MDP mdp = new MDP();
	
	public MDPInformationStateFilter(String name, Properties properties) {
		super(name, properties);
		mdp.loadStates(properties.getProperty(SOURCE), -0.04);
		mdp.train();
	}

	@Override
	public void setMandatoryFields() {
		this.mandatoryFields.add(OUTPUT_FIELD);
		this.mandatoryFields.add(INPUT_FIELD);
		this.mandatoryFields.add(SOURCE);
	}

	@Override
	public void init() {
		this.outputField = properties.getProperty(OUTPUT_FIELD);
		this.inputField = properties.getProperty(INPUT_FIELD);
	}

	@Override
	public InformationState processFilter(InformationState msg) {

		State s = mdp.getState(msg.getAgentBeliefs().getBeliefString(inputField));
		// With no matching state, the policy of the state under INITIAL_STATE is used; if that
		// lookup also returns null, reading its pi throws.
		String action = (s == null) ? mdp.getState(INITIAL_STATE).pi : s.pi;
		msg.getAgentBeliefs().believe(new AgentBelief(this.outputField, action));

		System.out.println(msg.toString());
		return msg;
	}

}
