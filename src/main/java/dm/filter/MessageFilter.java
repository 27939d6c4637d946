package dm.filter;

import dm.nlp.Message;

import java.util.Properties;

/**
 * Message filters assume that messages have raw data without processing and further filters extract information
 * from the messages and set into Properties of the messages
 * 
 *
 */
public abstract class MessageFilter extends Filter {

	public MessageFilter(String name, Properties properties) { super(name, properties); }

	@Override
	public abstract void setMandatoryFields();

	@Override
	public abstract void init();

	/**
	 * Shown implementations store results as message properties and return the same message
	 * object.
	 */
	public abstract Message processFilter(Message msg);
	
}
