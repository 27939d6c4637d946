package dm.filter.message;

import dm.filter.MessageFilter;
import dm.nlp.Message;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognizes a greeting and a word of mood in the text of the message field "input". On a
 * greeting the field named by "output" is set to "true" and the field named by "value" to the
 * greeting found; on a word of mood the field named by "mood" is set to that word.
 */
public class GreetingMessageFilter extends MessageFilter {

	static final Pattern GREETING = Pattern.compile(
			"\\b(hi|hello|hey|good (morning|afternoon|evening))\\b", Pattern.CASE_INSENSITIVE);
	static final Pattern MOOD = Pattern.compile("\\b(good|fine|great|well|ok|bad|sick|tired)\\b",
			Pattern.CASE_INSENSITIVE);

	String input;
	String output;
	String value;
	String mood;

	public GreetingMessageFilter(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields.add("input");
		mandatoryFields.add("output");
		mandatoryFields.add("value");
		mandatoryFields.add("mood");
	}

	@Override
	public void init() {
		input = properties.getProperty("input");
		output = properties.getProperty("output");
		value = properties.getProperty("value");
		mood = properties.getProperty("mood");
	}

	@Override
	public Message processFilter(Message msg) {
		String text = msg.getProperty(input);
		Matcher greeting = GREETING.matcher(text);
		if (greeting.find()) {
			msg.setProperty(output, "true");
			msg.setProperty(value, greeting.group());
		}
		Matcher m = MOOD.matcher(text);
		if (m.find()) {
			msg.setProperty(mood, m.group());
		}
		return msg;
	}
}
