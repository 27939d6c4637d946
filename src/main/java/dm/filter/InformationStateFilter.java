package dm.filter;

import dm.infostate.InformationState;

import java.util.Properties;

/**
 * Filters message and creates conversation beliefs out of them
 *
 */
public abstract class InformationStateFilter extends Filter {

	/**
	 * The mandatory-field check and init() both run during this super call.
	 */
	public InformationStateFilter(String name, Properties properties) { super(name, properties); }

	@Override
	public abstract void setMandatoryFields();

	@Override
	public abstract void init();

	public abstract InformationState processFilter(InformationState msg);
	
}
