package dm.infostate.beliefs;

/**
 * The beliefs for a user. 
 */
public class UserBelief extends Belief {
    
    /**
     * Creates a new user belief.
     *
     * @param k The key.
     * @param v The value.
     */
    public UserBelief(String k, Object v) {
        super(k, v);
    }
}
