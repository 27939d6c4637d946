package dm.filter.message;

import dm.filter.MessageFilter;
import dm.nlp.Message;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the text of the message's inField to its outField, with each placeholder &lt;key&gt;
 * replaced by the message's property key; a placeholder with no such property stays.
 */
public class FormatMessageFilter extends MessageFilter {

	static final Pattern PLACEHOLDER = Pattern.compile("<(\\w+)>");

	String inField;
	String outField;

	public FormatMessageFilter(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields.add("inField");
		mandatoryFields.add("outField");
	}

	@Override
	public void init() {
		inField = properties.getProperty("inField");
		outField = properties.getProperty("outField");
	}

	@Override
	public Message processFilter(Message msg) {
		Matcher m = PLACEHOLDER.matcher(msg.getProperty(inField));
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			String value = msg.getProperty(m.group(1));
			m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
		}
		m.appendTail(sb);
		msg.setProperty(outField, sb.toString());
		return msg;
	}
}
