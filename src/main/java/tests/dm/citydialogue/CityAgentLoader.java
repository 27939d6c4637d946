/*
 * Configures the city dialogue for the dialogue manager. Input text passes through one
 * regular-expression filter that writes a capitalised word into cityInput. Output passes through
 * one format filter that turns the response field into text. The loader supplies a single city
 * goal and no information-state filters.
 */
package tests.dm.citydialogue;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.filter.message.FormatMessageFilter;
import dm.filter.message.RegExpFilter;
import dm.goals.Goal;
import dm.loader.Loader;

import java.util.ArrayList;
import java.util.Properties;

public class CityAgentLoader extends Loader {

	public CityAgentLoader(String configFile) {
		super(configFile);
	}

	@Override
	public ArrayList<MessageFilter> loadNlgFilters() {
		Properties p = new Properties();
		p.setProperty("inField", "response");
		p.setProperty("outField", "text");

		FormatMessageFilter ff = new FormatMessageFilter("Format Filter", p);
		ArrayList<MessageFilter> nlgFilters = new ArrayList<MessageFilter>();
		nlgFilters.add(ff);
		return nlgFilters;
	}

	@Override
	public ArrayList<MessageFilter> loadNluFilters() {
		// Create regular expression to look for city
		Properties findCity = new Properties();
		findCity.setProperty("inputField", "text");
		// The group needs an uppercase letter followed by at least one word character, so "Hello"
		// can match but a lone "I" cannot.
		findCity.setProperty("regexp", "([A-Z]\\w+)");
		findCity.setProperty("outputFields", "cityInput");
		findCity.setProperty("outputValues", "<#1>");

		ArrayList<MessageFilter> nluFilters = new ArrayList<MessageFilter>();
		nluFilters.add(new RegExpFilter("cityreg", findCity));
		return nluFilters;
	}

	@Override
	public ArrayList<InformationStateFilter> loadISFilters(String key) {
		// The same empty list is returned for every key.
		ArrayList<InformationStateFilter> i = new ArrayList<InformationStateFilter>();
		return i;
	}

	@Override
	public ArrayList<Goal> loadGoals() {
		ArrayList<Goal> g = new ArrayList<Goal>();
		g.add(new CityGoals("cityGoal"));
		return g;
	}

}
