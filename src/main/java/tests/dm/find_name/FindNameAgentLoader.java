package tests.dm.find_name;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.filter.message.RegExpFilter;
import dm.goals.Goal;
import dm.loader.Loader;

import java.util.ArrayList;
import java.util.Properties;

/**
 * Builds the filters and goals of the name-finding example in code.
 */

public class FindNameAgentLoader extends Loader{
	

	public FindNameAgentLoader(String configFile) {
		
		super(configFile);

	}
	
	@Override
	public ArrayList<MessageFilter> loadNlgFilters() {
		
		ArrayList<MessageFilter> nlgF= new ArrayList<MessageFilter>();
		
		return nlgF;
	}

	@Override
	public ArrayList<MessageFilter> loadNluFilters() {
		
		//PROPERTIES FOR RegExpFilter
		Properties findName= new Properties();
		
		//get all our properties into the filter
		//property "inputField" must be set to read from the correct input field
		findName.setProperty("inputField", "text");
		// [a-z]+ needs a lowercase letter after the capital, so "I" never matches, but a
		// capitalized sentence start such as "Hello" does.
		findName.setProperty("regexp", "\\b(?<proper>[A-Z][a-z]+)\\b");
		findName.setProperty("outputFields", "name");
		// <proper> copies the captured word into name, which FindNameRules grounds as
		// commonGround:name.
		findName.setProperty("outputValues", "<proper>");
		
		ArrayList<MessageFilter> filters = new ArrayList<MessageFilter>();
		filters.add(new RegExpFilter("testreg",findName));
		
		return filters;
	}

	@Override
	public ArrayList<InformationStateFilter> loadISFilters(String key) {
		
		ArrayList<InformationStateFilter> i= new ArrayList<InformationStateFilter>();
		
		// No information-state filters are used for any key.
		return i;

	}

	@Override
	public ArrayList<Goal> loadGoals() {
		
		ArrayList<Goal> g=new ArrayList<Goal>();
		g.add(new FindNameGoal("nameGoal"));

		
		return g;

	}



}
