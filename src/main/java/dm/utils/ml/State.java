/*
 * Holds one MDP state: transition probabilities and rewards keyed by action:successor, the action
 * and successor sets filled alongside them, and the utility and best action that value iteration
 * writes back. It can also sample a successor for an action.
 */
package dm.utils.ml;

import java.util.HashMap;
import java.util.HashSet;

public class State {

	HashSet<String> actions;
	HashMap<String, Double> transitions; // TRANSITION: <prob> <action>:<state>
	HashMap<String, Double> t_rewards; // REWARDS: <reward> <action>:<state>
	/**
	 * Successor names across all actions; null until the first addTransAndReward.
	 */
	HashSet<String> states;
	String name; // state name
	public double utility; // utility
	boolean terminalState = false;
	public String pi;//best action policy

	public boolean isTerminalState() {
		return terminalState;
	}

	public void setTerminalState(boolean terminalState) {
		this.terminalState = terminalState;
	}

	public State(String name) {
		this.name = name;
		utility = 0.0;
		actions = new HashSet<String>();
		transitions = new HashMap<String, Double>();
		t_rewards = new HashMap<String, Double>();
	}

	public State(String name, boolean terminal) {
		this.name = name;
		utility = 0.0;
		actions = new HashSet<String>();
		transitions = new HashMap<String, Double>();
		t_rewards = new HashMap<String, Double>();
		terminalState = terminal;
	}

	public void addAction(String a) {
		actions.add(a);
	}

	/**
	 * Adding the same action and successor again replaces both probability and reward.
	 */
	public void addTransAndReward(String action, String s_prime, double prob, double reward) {
		if(states == null) states = new HashSet<String>();

		String key = action + ":" + s_prime;

		states.add(s_prime);
		actions.add(action);
		transitions.put(key, prob);
		t_rewards.put(key, reward);
	}

	/**
	 * Draws a number in [0,1) and walks the successors in set order, adding this action's
	 * probabilities until the running sum reaches the draw. Example: with 0.8 listed first and 0.2
	 * second, a draw of 0.85 returns the second. Returns the empty string if the sum stays below
	 * the draw.
	 */
	public String transition(String action) {
		double num = Math.random();
		double cum_prob = 0;
		if (states != null) {
			for (String s : states) {
				if (transitions.containsKey(action + ":" + s)) {
					cum_prob += transitions.get(action + ":" + s);
					if (num <= cum_prob)
						return s;
				}
			}
			return "";
		}

		return null;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();

		// pi prints as null until value iteration sets it.
		sb.append("[" + name + ":" + utility +":"+pi+ "]");
		
		return sb.toString();
	}

	public String getName() {
		return name;
	}

	public double getUtility() {
		return utility;
	}

	public void setUtility(double utility) {
		this.utility = utility;
	}

	public HashSet<String> getActions() {
		return actions;
	}

	public HashMap<String, Double> getTransitions() {
		return transitions;
	}

	public HashMap<String, Double> getT_rewards() {
		return t_rewards;
	}

	public HashSet<String> getStates() {
		return states;
	}

	public String getPi() {
		return pi;
	}
	
}
