/*
 * An information-state filter with no mandatory properties and an empty init. Because the
 * mandatory list stays empty, the base constructor's check returns false before reading
 * properties, so init never runs.
 */
package dm.filter.info_state;

import dm.filter.InformationStateFilter;
import dm.infostate.InformationState;

import java.util.Properties;

public class CustomizableInfoStateFilter extends InformationStateFilter {

	public CustomizableInfoStateFilter(String name, Properties properties) {
		super(name, properties);
	}
	
	/**
	 * Passes null properties, which the empty mandatory list never reads.
	 */
	public CustomizableInfoStateFilter(String name) { super(name, null); }

	@Override
	public void setMandatoryFields() {
	}

	@Override
	public void init() {
	}

	@Override
	public InformationState processFilter(InformationState msg) {
		return null;
	}

}
