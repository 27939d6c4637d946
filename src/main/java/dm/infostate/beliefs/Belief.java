package dm.infostate.beliefs;

/**
 * A value held under a key.
 */
public class Belief {

	protected String key;
	protected Object value;

	/**
	 * Creates a new belief.
	 *
	 * @param k The key.
	 * @param v The value.
	 */
	public Belief(String k, Object v) {
		key = k;
		value = v;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
