package dm.nlp;

import java.util.Properties;

/**
 * A message passed through the filters: its fields are properties, and the text is the property
 * "text".
 */
public class Message {

	public static final String TEXT = "text";

	Properties properties;

	public Message(String text) {
		properties = new Properties();
		setProperty(TEXT, text);
	}

	public String getMessageText() {
		return getProperty(TEXT);
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	public Properties getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		return properties.toString();
	}
}
