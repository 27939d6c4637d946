/*
 * Supplies the dialogue manager with one goal, ElizaChitChatGoal, empty NLU and information-state
 * filter lists, and one NLG filter that copies the reply's response field into its text field,
 * with each <key> placeholder replaced by that reply property.
 */
package sys.dm.eliza2;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.filter.message.FormatMessageFilter;
import dm.goals.Goal;
import dm.loader.Loader;

import java.util.ArrayList;
import java.util.Properties;

public class ElizaAgentLoader extends Loader {

	public ElizaAgentLoader(String configFile) {
		super(configFile);
	}

	@Override
	public ArrayList<MessageFilter> loadNlgFilters() {
		Properties p = new Properties();
		// Fills <greeted> and <name> from the message ElizaChitChatGoal builds.
		p.setProperty("inField", "response");
		p.setProperty("outField", "text");

		ArrayList<MessageFilter> nlgFilters = new ArrayList<MessageFilter>();
		// DM runs this on each non-null reply, and Agent prints the text property, which is the
		// field this filter writes.
		nlgFilters.add(new FormatMessageFilter("Format Filter", p));
		return nlgFilters;
	}

	@Override
	public ArrayList<MessageFilter> loadNluFilters() {
		// ElizaRules reads the user's text itself.
		return new ArrayList<MessageFilter>();
	}

	@Override
	public ArrayList<InformationStateFilter> loadISFilters(String key) {
		return new ArrayList<InformationStateFilter>();
	}

	@Override
	public ArrayList<Goal> loadGoals() {
		ArrayList<Goal> g = new ArrayList<Goal>();
		g.add(new ElizaChitChatGoal("ElizaChitChat"));
		return g;
	}

}
