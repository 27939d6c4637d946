package dm.infostate.beliefs;

/**
 * The beliefs of the agent.
 */
public class AgentBelief extends Belief {

    /**
     * Creates a new agent belief.
     *
     * @param k The key.
     * @param v The value.
     */
    public AgentBelief(String k, Object v) {
        super(k, v);
    }
}
