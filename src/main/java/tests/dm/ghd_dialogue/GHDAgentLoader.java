/*
 * Supplies one goal, GHDGoals, empty NLU and information-state filter lists, and one NLG filter
 * that writes the reply's response field, with each <key> placeholder replaced by that reply
 * property, into its text field.
 */
package tests.dm.ghd_dialogue;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.filter.message.FormatMessageFilter;
import dm.goals.Goal;
import dm.loader.Loader;

import java.util.ArrayList;
import java.util.Properties;

public class GHDAgentLoader extends Loader {

	public GHDAgentLoader(String configFile) {
		super(configFile);
	}

	@Override
	public ArrayList<MessageFilter> loadNlgFilters() {
		Properties p = new Properties();
		p.setProperty("inField", "response");
		// Agent prints the text property, so the formatted response becomes the printed line.
		p.setProperty("outField", "text");

		ArrayList<MessageFilter> nlgFilters = new ArrayList<MessageFilter>();
		nlgFilters.add(new FormatMessageFilter("Format Filter", p));
		return nlgFilters;
	}

	@Override
	public ArrayList<MessageFilter> loadNluFilters() {
		// GHDRules reads the user's text itself.
		return new ArrayList<MessageFilter>();
	}

	@Override
	public ArrayList<InformationStateFilter> loadISFilters(String key) {
		// The key is not read here; DM passes an empty one.
		return new ArrayList<InformationStateFilter>();
	}

	@Override
	public ArrayList<Goal> loadGoals() {
		ArrayList<Goal> g = new ArrayList<Goal>();
		g.add(new GHDGoals("ghdGoal"));
		return g;
	}

}
