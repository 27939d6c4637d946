package dm.infostate.beliefs;

/**
 * The beliefs for a conversation. 
 */
public class ConversationBelief extends Belief {
    
    /**
     * Creates a new conversation belief.
     *
     * @param k The key.
     * @param v The value.
     */
    public ConversationBelief(String k, Object v) {
        super(k, v);
    }
}
