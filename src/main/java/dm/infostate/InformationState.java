package dm.infostate;

import dm.infostate.beliefs.AgentBelief;
import dm.infostate.beliefs.Beliefs;
import dm.infostate.beliefs.ConversationBelief;
import dm.infostate.grounding.CommonGround;
import dm.infostate.grounding.Fact;

/**
 * The state of the dialogue: the agent's beliefs, the conversation's beliefs and the common
 * ground. A field is addressed as "space:key", e.g. "commonGround:city".
 */
public class InformationState {

	public static final String AGENT_BELIEFS = "agentBeliefs";
	public static final String COMMON_GROUND = "commonGround";
	public static final String CONVERSATION_BELIEFS = "conversationBeliefs";

	Beliefs<AgentBelief> agentBeliefs;
	Beliefs<ConversationBelief> conversationBeliefs;
	CommonGround commonGround;

	public InformationState() {
		agentBeliefs = new Beliefs<>();
		conversationBeliefs = new Beliefs<>();
		commonGround = new CommonGround();
	}

	/**
	 * @return The value of the field as text, or null when the space is unknown, the key is
	 *         absent or its value is null.
	 */
	public String getISFieldAsString(String field) {
		String[] address = field.split(":", 2);
		if (address.length < 2) {
			return null;
		}
		switch (address[0]) {
		case AGENT_BELIEFS:
			return agentBeliefs.getBeliefString(address[1]);
		case CONVERSATION_BELIEFS:
			return conversationBeliefs.getBeliefString(address[1]);
		case COMMON_GROUND:
			Fact f = commonGround.getFacts().get(address[1]);
			return (f == null || f.getValue() == null) ? null : f.getValue().toString();
		default:
			return null;
		}
	}

	/**
	 * Stores the value in the field; a field of an unknown space is not stored.
	 */
	public void setISField(String field, Object value) {
		String[] address = field.split(":", 2);
		if (address.length < 2) {
			return;
		}
		switch (address[0]) {
		case AGENT_BELIEFS:
			agentBeliefs.believe(new AgentBelief(address[1], value));
			break;
		case CONVERSATION_BELIEFS:
			conversationBeliefs.believe(new ConversationBelief(address[1], value));
			break;
		case COMMON_GROUND:
			commonGround.ground(new Fact(address[1], value));
			break;
		default:
		}
	}

	public Beliefs<AgentBelief> getAgentBeliefs() {
		return agentBeliefs;
	}

	public Beliefs<ConversationBelief> getConversationBeliefs() {
		return conversationBeliefs;
	}

	public CommonGround getCommonGround() {
		return commonGround;
	}

	@Override
	public String toString() {
		return "InformationState\n" + AGENT_BELIEFS + ": " + agentBeliefs + "\n"
				+ CONVERSATION_BELIEFS + ": " + conversationBeliefs + "\n" + COMMON_GROUND + ":\n"
				+ commonGround;
	}
}
