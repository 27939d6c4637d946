/*
 * Supplies the hospital agent's dialogue configuration to DM. loadNluFilters builds
 * regular-expression and greeting filters over the message text that set fields such as
 * asking_for_directions, assert, location and directions; HospitalAgentRules grounds these and
 * ChitChatGoal's tasks read them from commonGround. loadNlgFilters formats the goal's response
 * into text, loadISFilters supplies none, and loadGoals returns the single ChitChat goal.
 */
package sys.dm.hospital;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.filter.message.FormatMessageFilter;
import dm.filter.message.GreetingMessageFilter;
import dm.filter.message.RegExpFilter;
import dm.goals.Goal;
import dm.loader.Loader;

import java.util.ArrayList;
import java.util.Properties;

public class HospitalAgentLoader extends Loader{

	public HospitalAgentLoader(String configFile) {
		super(configFile);
	}

	@Override
	public ArrayList<MessageFilter> loadNluFilters() {
		ArrayList<MessageFilter> nluFilters = new ArrayList<MessageFilter>();
		
		
		Properties params = null;
		
		// Asking for directions filter
		
		params = new Properties();
		params.setProperty("inputField","text");
		// Any one of these words, in any case, sets asking_for_directions to true.
		params.setProperty("regexp", "(?i)(direction|where|look|find|to|at)");
		params.setProperty("outputFields", "asking_for_directions");
		params.setProperty("outputValues", "true");
		nluFilters.add(new RegExpFilter("Asking_For_Directions", params));
		
		// Answer to assertion Filter
		
		params = new Properties();
		params.setProperty("inputField","text");
		// Group 1 covers the keyword plus any word characters after it, so "yeah" or "yesss" also
		// match, while group 2 is only the keyword; the second output value refers to a group by
		// number.
		params.setProperty("regexp", "(?i)((yes|yea|yep|mhm|absolutely)\\w*)");
		params.setProperty("outputFields", "assert,assertionresponse");
		params.setProperty("outputValues", "true,<#2>");
		nluFilters.add(new RegExpFilter("Assertion", params));
		
		// Adding Greeting
				
		params = new Properties();
		// The greeting filter takes input, output, value and mood keys instead of the inputField,
		// regexp, outputFields and outputValues keys used by RegExpFilter.
		params.setProperty("input", "text");
		params.setProperty("output", "greeting_recognized");
		params.setProperty("value", "greeting");
		params.setProperty("mood", "mood");
		nluFilters.add(new GreetingMessageFilter("Greeting_Recognized", params));
		

		
		// Recognize Eye Care Department
		
		params = new Properties();
		params.setProperty("inputField","text");
		params.setProperty("regexp", "(?i)(eye\\s*care)");
		// Each department filter writes a location name and its directions sentence as two
		// comma-separated values paired with two fields; the sentences contain no comma, which
		// keeps each value list at two entries.
		params.setProperty("outputFields", "location,directions");
		params.setProperty("outputValues", "Eye Care Department,Take the elevator to floor 1. And the Eye Care Department will be on your left.");
		nluFilters.add(new RegExpFilter("Recognize_Eye_Care_Department", params));

		// Recognize Cafeteria
		
		params = new Properties();
		params.setProperty("inputField","text");
		// Patterns are stems, so "cafe" also covers "cafeteria", and "ortho", "pharma", "emerg",
		// "cardio" and "neuro" cover longer forms such as "orthopedics" or "pharmacy".
		params.setProperty("regexp", "(?i)(cafe)");
		params.setProperty("outputFields", "location,directions");
		params.setProperty("outputValues", "Cafeteria,Take the elevator to the basement. You will find the Cafeteria there.");
		nluFilters.add(new RegExpFilter("Recognize_Cafeteria", params));

		// Recognize Oncology
		
		params = new Properties();
		params.setProperty("inputField","text");
		params.setProperty("regexp", "(?i)(oncology)");
		params.setProperty("outputFields", "location,directions");
		params.setProperty("outputValues", "Oncology Department,Take the elevator to floor 2. And the Oncology Department will be on your left.");
		nluFilters.add(new RegExpFilter("Recognize_Oncology_Department", params));

		// Recognize Orthopedics
		
		params = new Properties();
		params.setProperty("inputField","text");
		params.setProperty("regexp", "(?i)(ortho)");
		params.setProperty("outputFields", "location,directions");
		params.setProperty("outputValues", "Orthopedics Department,Take the elevator to floor 3. And the Orthopedics Department will be down the hall.");
		nluFilters.add(new RegExpFilter("Recognize_Orthopedics_Department", params));

		// Recognize Pharmacy
		
		params = new Properties();
		params.setProperty("inputField","text");
		params.setProperty("regexp", "(?i)(pharma)");
		params.setProperty("outputFields", "location,directions");
		params.setProperty("outputValues", "Pharmacy,Take the elevator to floor 4. And the Pharmacy will be on your left.");
		nluFilters.add(new RegExpFilter("Recognize_Pharmacy", params));

		// Recognize Emergency Room
		
		params = new Properties();
		params.setProperty("inputField","text");
		params.setProperty("regexp", "(?i)(emerg)");
		params.setProperty("outputFields", "location,directions");
		params.setProperty("outputValues", "Emergency Room,The Emergency Room is straight through those doors.");
		nluFilters.add(new RegExpFilter("Recognize_Emergency_Room", params));

		// Recognize Cardiology Department
		
		params = new Properties();
		params.setProperty("inputField","text");
		params.setProperty("regexp", "(?i)(cardio)");
		params.setProperty("outputFields", "location,directions");
		params.setProperty("outputValues", "Cardiology Department,Take the elevator to floor 5. And the Cardiology Department will be on your left.");
		nluFilters.add(new RegExpFilter("Recognize_Cardiology_Department", params));

		// Recognize Neurology Department
		
		params = new Properties();
		params.setProperty("inputField","text");
		params.setProperty("regexp", "(?i)(neuro)");
		params.setProperty("outputFields", "location,directions");
		params.setProperty("outputValues", "Neurology Department,Take the elevator to floor 5. And the Neurology Department will be on your right.");
		nluFilters.add(new RegExpFilter("Recognize_Neurology_Department", params));

		return nluFilters;
	}
	
	@Override
	public ArrayList<MessageFilter> loadNlgFilters(){
		
		Properties params = new Properties();
		// Reads the response property set by ChitChatGoal.createMessage, a pattern such as "The
		// <location>?", and writes the result to text; location and directions are set on that
		// same message.
		params.setProperty("inField", "response");
		params.setProperty("outField", "text");
		
		FormatMessageFilter formatFilter = new FormatMessageFilter("Format Filter", params);
		
		ArrayList<MessageFilter> results = new ArrayList<>();
		results.add(formatFilter);
		return results;
	}

	@Override
	public ArrayList<InformationStateFilter> loadISFilters(String key) {
		// Returns a new empty list whatever the key.
		ArrayList<InformationStateFilter> results = new ArrayList<InformationStateFilter>();
		return results;
	}

	@Override
	public ArrayList<Goal> loadGoals() {
		// A single goal is registered, and its name ChitChat is passed to the Goal constructor.
		ArrayList<Goal> goals = new ArrayList<Goal>();
		goals.add(new ChitChatGoal("ChitChat"));
		return goals;
	}

}
