package dm.dialogue.manager;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.goals.Goal;
import dm.infostate.InformationState;
import dm.loader.Loader;
import dm.nlp.Message;
import dm.rules.Rules;

import java.util.ArrayList;

/**
 * The dialogue manager. Each turn the user's message goes through the NLU filters and the rules,
 * the information state through its filters, then the most confident goal acts and its message
 * goes through the NLG filters: that is the reply.
 */
public class DM {

	public static final String STATUS = "conversationBeliefs:status";
	public static final String STATUS_END = "status_end";

	ArrayList<MessageFilter> nluFilters;
	ArrayList<MessageFilter> nlgFilters;
	ArrayList<InformationStateFilter> isFilters;
	ArrayList<Goal> goals;
	InformationState informationState;
	Rules rules;
	boolean over;

	/**
	 * Loads the filters and goals of the loader (null means none) and starts each goal on one
	 * information state.
	 */
	public DM(Loader loader) {
		informationState = new InformationState();
		nluFilters = orEmpty(loader.loadNluFilters());
		nlgFilters = orEmpty(loader.loadNlgFilters());
		isFilters = orEmpty(loader.loadISFilters(""));
		goals = orEmpty(loader.loadGoals());
		for (Goal g : goals) {
			g.setInformationState(informationState);
			g.init();
		}
	}

	static <T> ArrayList<T> orEmpty(ArrayList<T> list) {
		return list == null ? new ArrayList<T>() : list;
	}

	public void setRules(Rules rules) {
		this.rules = rules;
		rules.setInfoState(informationState);
	}

	/**
	 * Runs one turn.
	 *
	 * @param userText The user's text, or null for the opening turn, where the agent speaks
	 *            first.
	 * @return The reply, or null when there is nothing to say.
	 */
	public Message turn(String userText) {
		if (userText != null) {
			Message in = new Message(userText);
			for (MessageFilter f : nluFilters) {
				in = f.processFilter(in);
			}
			rules.process(in);
			informationState.setISField("conversationBeliefs:" + Message.TEXT, userText);
		}
		for (InformationStateFilter f : isFilters) {
			f.processFilter(informationState);
		}

		Goal goal = null;
		for (Goal g : goals) {
			if (goal == null || g.getConfidence() > goal.getConfidence()) {
				goal = g;
			}
		}
		if (goal == null) {
			return null;
		}
		// A goal achieved before its turn has nothing more to say: the dialogue is over.
		if (goal.isAchieved()) {
			over = true;
			return null;
		}
		Message reply = goal.execute();
		over = STATUS_END.equals(informationState.getISFieldAsString(STATUS));
		if (reply != null) {
			for (MessageFilter f : nlgFilters) {
				reply = f.processFilter(reply);
			}
		}
		return reply;
	}

	/**
	 * @return True once the goal is achieved or the status is status_end.
	 */
	public boolean isOver() {
		return over;
	}

	public InformationState getInformationState() {
		return informationState;
	}
}
