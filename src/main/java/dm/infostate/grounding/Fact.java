package dm.infostate.grounding;

import dm.infostate.beliefs.Belief;

/**
 * A belief shared by the agent and the user, held in the common ground.
 */
public class Fact extends Belief {

	/**
	 * Creates a new fact.
	 *
	 * @param k The key.
	 * @param v The value.
	 */
	public Fact(String k, Object v) {
		super(k, v);
	}
}
