package dm.infostate.beliefs;

import java.util.HashMap;

/**
 * A set of beliefs of one kind, one for each key.
 */
public class Beliefs<T extends Belief> {

	HashMap<String, T> beliefs;

	public Beliefs() {
		beliefs = new HashMap<>();
	}

	/**
	 * Adds the belief, replacing the one with the same key.
	 */
	public void believe(T b) {
		beliefs.put(b.getKey(), b);
	}

	/**
	 * @return The value under the key as text, or null when there is none or it is null.
	 */
	public String getBeliefString(String key) {
		T b = beliefs.get(key);
		if (b == null || b.getValue() == null) {
			return null;
		}
		return b.getValue().toString();
	}

	@Override
	public String toString() {
		return beliefs.values().toString();
	}
}
