package dm.filter.info_state;

import dm.filter.InformationStateFilter;
import dm.infostate.InformationState;
import dm.infostate.beliefs.ConversationBelief;

import java.util.Properties;
import java.util.Random;

public class DummyNextQuestionClassifier extends InformationStateFilter{

	private String outputField;
	
	public DummyNextQuestionClassifier(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		// Without this key init() never runs, and outputField stays null.
		this.mandatoryFields.add(OUTPUT_FIELD);
	}

	@Override
	public void init() {
		//Get the output field where the next question id will be stored in the input state
		this.outputField = properties.getProperty(OUTPUT_FIELD);
	}

	@Override
	public InformationState processFilter(InformationState is) {
		//Generate a random number between 1 and 4
		Random rand = new Random();
		// nextInt(4) gives 0 to 3, so the stored id is 1 to 4, kept as text, e.g. "3".
		int nextint = rand.nextInt(4)+1;
        ConversationBelief b = new ConversationBelief(outputField, Integer.toString(nextint));
        is.getConversationBeliefs().believe(b);
		return is;
	}

}
