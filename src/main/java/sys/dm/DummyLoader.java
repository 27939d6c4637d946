/*
 * Builds a Loader from a config file path and returns null, not an empty list, for every filter
 * set and for the goal list.
 */
package sys.dm;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.goals.Goal;
import dm.loader.Loader;

import java.util.ArrayList;

public class DummyLoader extends Loader {

	public DummyLoader(String configFile) {
		super(configFile);
	}

	@Override
	public ArrayList<MessageFilter> loadNlgFilters() {
		return null;
	}

	@Override
	public ArrayList<MessageFilter> loadNluFilters() {
		return null;
	}

	@Override
	public ArrayList<InformationStateFilter> loadISFilters(String key) {
		// The key is never read, so every key yields null.
		return null;
	}

	@Override
	public ArrayList<Goal> loadGoals() {
		return null;
	}

}
