/*
 * Reads the text stored under the configured input property and classifies it with a new
 * RandomTextClassifier on each call. It then writes the result back onto the message under the
 * output property.
 */
package dm.filter.message;

import dm.filter.MessageFilter;
import dm.nlp.Message;
import dm.utils.ml.RandomTextClassifier;

import java.util.Properties;

public class ClassifierFilter extends MessageFilter{

	protected String inputField;
	protected String outputField;
	
	public ClassifierFilter(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields.add(INPUT_FIELD);
		mandatoryFields.add(OUTPUT_FIELD);
		
	}

	/**
	 * Called from the base constructor only when both keys are present; otherwise both fields stay
	 * null.
	 */
	@Override
	public void init() {
		inputField = properties.getProperty(INPUT_FIELD);
		outputField = properties.getProperty(OUTPUT_FIELD);
		
	}

	@Override
	public Message processFilter(Message msg) {
		String userText = msg.getProperty(inputField);
		
		RandomTextClassifier classifier = new RandomTextClassifier();

		// Concatenating with the empty string turns the classify result into a String, whatever
		// its type.
		String category = "" + classifier.classify(userText);

		
		//Give the newly created properties to the message
		msg.setProperty(outputField, category);
		
		return msg;
	}

	
}
