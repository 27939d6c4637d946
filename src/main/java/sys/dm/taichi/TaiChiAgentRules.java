/*
 * Grounds every property of an incoming message as a fact in the common ground. Then stores the
 * message's interest value as an agent belief, which TaiChiAskGoal.update reads.
 */
package sys.dm.taichi;

import dm.infostate.beliefs.AgentBelief;
import dm.infostate.grounding.Fact;
import dm.nlp.Message;
import dm.rules.Rules;

import java.util.Set;

public class TaiChiAgentRules extends Rules {

	public void process(Message m) {
		
		Set<String> properties = m.getProperties().stringPropertyNames();
		for (String prop : properties) {
			infoState.getCommonGround().ground(new Fact(prop, m.getProperty(prop)));
		}
		
		infoState.getAgentBeliefs().believe(new AgentBelief("interest", m.getProperty("interest")));
		
	}

}
