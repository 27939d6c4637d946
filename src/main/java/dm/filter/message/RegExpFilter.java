package dm.filter.message;

import dm.filter.MessageFilter;
import dm.nlp.Message;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExpFilter extends MessageFilter {

	String inputField; //should be message fields also always
	String regexp;
	String outputFields;
	String outputValues;
	
	@Override
	public void setMandatoryFields() {
		mandatoryFields.add(INPUT_FIELD);
		mandatoryFields.add("regexp");
		mandatoryFields.add("outputFields");
		mandatoryFields.add("outputValues");
	}

	@Override
	public void init() {
		inputField = properties.getProperty(INPUT_FIELD);
		regexp = properties.getProperty("regexp");
		outputFields = properties.getProperty("outputFields");
		outputValues = properties.getProperty("outputValues");
	}

	@Override
	public Message processFilter(Message msg) {
		String s = msg.getProperty(inputField);
		
		LOG.info("Filter ["+name+"]. Regexp: ["+regexp+"] to match :["+s+"]");
		
        // Compiled on every call, so an invalid regexp fails here, not at construction, and
        // setters take effect on the next message.
        Pattern p = Pattern.compile(regexp);
        // The input property must be present; Pattern.matcher throws on null.
        Matcher m = p.matcher(s);
        
        // find() accepts partial matches unless the pattern is anchored, and each further match
        // rewrites the same fields, so the last match wins.
        while (m.find()) {
        	// split drops trailing empty items, so "a,b," gives two entries; values cannot contain
        	// commas.
        	String outputFieldsArr[] = outputFields.split(",");
        	String outputValuesArr[] = outputValues.split(",");
        	
        	// On a count mismatch only a message is printed and no field is set.
        	if(outputFieldsArr.length == outputValuesArr.length) {
        		for(int i = 0; i < outputFieldsArr.length; i++) {
        			String valueToStore = outputValuesArr[i];
        			
        			/**
        			 * Checks if an outputValue refers to regexp group
        			 * in case of refer to group of an expression, otherwise the value is just a string to store
        			 * e.g. 
        			 * RegExp filter is created by 
        			 * 			inputField - "input"
        			 * 			regexp - ^numeric_setter ([0-9]+)$
        			 * 			outputFields - one,two,three
        			 * 			outputValues - <#1>,1,<#1>
        			 * So the matched group of the expression will be stored into "one" field and 3rd field respectively 
        			 */
        			
        			if(valueToStore.matches("\\<#*[\\w\\d]+\\>")) {
        				// Strips the angle brackets: "<#1>" becomes "#1", "<city>" becomes "city".
        				valueToStore = valueToStore.replaceAll("[\\<\\>]", "");
        			
	    				if(valueToStore.charAt(0) == '#') {
	    					valueToStore = valueToStore.substring(1);
	    					// Text after # must be a number and a group that exists in the
	    					// pattern; "numeric_setter 42" gives group 1 = "42".
	    					valueToStore = m.group(Integer.parseInt(valueToStore));
	    				} else {
	    					// The named group must be declared in the pattern, otherwise m.group
	    					// throws.
	    					valueToStore = m.group(valueToStore);
	    				}
    				}
    				
    				// A group that took no part in the match yields null, and the field keeps its
    				// old value.
    				if(valueToStore != null) {
    					msg.setProperty(outputFieldsArr[i], valueToStore);
    				}
        		}
        	} else if(outputFieldsArr.length > outputValuesArr.length) {
        		System.out.println("Error: number of outputValues less than defined outputFields.");
        	} else {
        		System.out.println("Error: number of outputFields less than provided outputValues. ");
        	}
        	
        	
        }
        
		return msg;
	}

	/**
	 * @param name
	 * @param p
	 */
	public RegExpFilter(String name, Properties p) {
		super(name, p);
	}

	/**
	 * @return the regexp
	 */
	public String getRegexp() {
		return regexp;
	}

	/**
	 * @param regexp the regexp to set
	 */
	public void setRegexp(String regexp) {
		this.regexp = regexp;
	}

	/**
	 * @return the outputValues
	 */
	public String getOutputValues() {
		return outputValues;
	}

	/**
	 * @param outputValues the outputValues to set
	 */
	public void setOutputValues(String outputValues) {
		this.outputValues = outputValues;
	}

	/**
	 * @return the outputFields
	 */
	public String getOutputFields() {
		return outputFields;
	}

	/**
	 * @param outputFields the outputFields to set
	 */
	public void setOutputFields(String outputFields) {
		this.outputFields = outputFields;
	}

	/**
	 * @return the inputField
	 */
	public String getInputField() {
		return inputField;
	}

	/**
	 * @param inputField the inputField to set
	 */
	public void setInputField(String inputField) {
		this.inputField = inputField;
	}
	
	

}
