/*
 * Supplies the dialogue manager's configuration in code: one classifier filter on input, one
 * format filter on output, no information state filters and the single persuasion goal.
 */
package sys.dm.tempt;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.filter.message.ClassifierFilter;
import dm.filter.message.FormatMessageFilter;
import dm.goals.Goal;
import dm.loader.Loader;

import java.util.ArrayList;
import java.util.Properties;

public class TemptAgentLoader extends Loader {
	/**
	 * TemptAgent passes an empty string here, and none of the methods below read it.
	 */
	public TemptAgentLoader(String configFile) {
		super(configFile);
	}

	@Override
	public ArrayList<MessageFilter> loadNlgFilters() {
		// The format filter reads the response property, which createMessage sets, and writes
		// text.
		Properties p = new Properties();
		p.setProperty("inField", "response");
		p.setProperty("outField", "text");
		FormatMessageFilter ff = new FormatMessageFilter("Format Filter", p);

		ArrayList<MessageFilter> filters = new ArrayList<MessageFilter>();
		filters.add(ff);
		return filters;
	}

	@Override
	public ArrayList<MessageFilter> loadNluFilters() {

		Properties p = new Properties();
		// The classifier reads the user's text and writes emotion; TemptRules then grounds both,
		// so update can read commonGround:text and commonGround:emotion.
		p.setProperty("inputField", "text");
		p.setProperty("outputField", "emotion");
		ClassifierFilter cf = new ClassifierFilter("EmotionClassifier", p);
		ArrayList<MessageFilter> filters = new ArrayList<MessageFilter>();
		filters.add(cf);

		return filters;
	}
	
	@Override
	public ArrayList<InformationStateFilter> loadISFilters(String key) {

		// An empty list, returned whatever the key.
		ArrayList<InformationStateFilter> filters = new ArrayList<InformationStateFilter>();

		return filters;
	}

	@Override
	public ArrayList<Goal> loadGoals() {
		ArrayList<Goal> g = new ArrayList<Goal>();
		g.add(new TemptPersuadeGoal("PersuadeTaiChi"));
		return g;
	}

}
