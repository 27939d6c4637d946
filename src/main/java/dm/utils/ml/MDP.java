/*
 * Models a Markov decision process as named states and solves it by value iteration, writing each
 * state's utility and best action back onto the state itself. States enter through addState,
 * either built by hand as in main or read from a tab-separated file by loadStates.
 * computeUtilities then reads their transition and reward tables through getTransition and
 * getReward. Terminal utilities must be set before computeUtilities runs, because those states are
 * skipped and their fixed values are the payoffs the sums draw on.
 */
package dm.utils.ml;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class MDP {

	/**
	 * States keyed by name; adding a second state with the same name replaces the first.
	 */
	HashMap<String, State> states;
	public static boolean debug = false;

	public MDP() {
		states = new HashMap<String, State>();
	}

	/**
	 * Runs value iteration with a stop threshold of 0.05 and a discount of 0.9.
	 */
	public void train() {
		double threshold = 0.05;
		double gamma = 0.9;
		computeUtilities(threshold, gamma);
	}
	
	/**
	 * Looks up the probability stored in s under the key action:successorName; an absent key or a
	 * null successor gives 0, so unlisted moves drop out of the sum.
	 */
	public double getTransition(State s, String action, State s_p) {

		if (s_p == null)
			return 0;

		String k = action + ":" + s_p.name;

		if (s.transitions.containsKey(k))
			return s.transitions.get(k).doubleValue();
		else
			return 0;
	}

	/**
	 * Same lookup as getTransition, on the reward table; missing entries and a null successor
	 * count as reward 0.
	 */
	public double getReward(State s, String action, State s_p) {
		if (s_p == null)
			return 0;

		String k = action + ":" + s_p.name;

		if (s.t_rewards.containsKey(k))
			return s.t_rewards.get(k).doubleValue();
		else
			return 0;
	}

	/**
	 * Each sweep sets every non-terminal utility to the max over actions a of the sum of T(s,a,s')
	 * times (R(s,a,s') plus gamma times U(s')). Utilities are overwritten in place, so states
	 * later in a sweep already see values updated earlier in it. Example: T 0.8 to a neighbour of
	 * utility 1 and T 0.2 back to itself at utility 0, reward -0.04, gamma 0.9, gives 0.8*0.86 +
	 * 0.2*(-0.04) = 0.68.
	 */
	public void computeUtilities(double threshold, double gamma) {
		// value iteration: stop when the largest utility change drops
		// to the threshold or after 1000 sweeps

		double maxUDelta = 1;
		// Shared across states; each processed state overwrites it with its own best action,
		// because any finite sum beats the negative-infinity start.
		String bestAction = "";
		int i=0;
		// Since maxUDelta starts at 1, at least one sweep runs whenever the threshold is below 1;
		// the sweep cap ends the loop even if changes never shrink to the threshold.
		while (maxUDelta > threshold && i<1000) {

			// Cleared each sweep so only this sweep's largest change decides whether another sweep
			// runs.
			maxUDelta = 0;
			for (Map.Entry<String, State> e : states.entrySet()) {
				State s = e.getValue();

				// Terminal states, and states with no action, keep the utility set from outside,
				// which is how their payoffs enter the sums.
				if(s.isTerminalState() || s.actions.isEmpty())
					continue;
				
				// Negative infinity lets the first action's sum win even when every sum is
				// negative.
				double bellmanMax = Double.NEGATIVE_INFINITY;

				/** BELMAN(a) for each action a **/
				for (String a : s.actions) {
					double bellman = 0;
					// Successors are all names s can reach under any action; those not reached by
					// action a have probability 0 and add nothing.
					for (String s_p_name : s.states) {
						if (debug)
							System.out.println(s_p_name + " from  " + s.name + " action " + a);
						State s_prime = states.get(s_p_name);
						// A successor not declared in the MDP counts as probability 0 and adds nothing.
						if (s_prime == null)
							continue;

						double t = getTransition(s, a, s_prime);
						double r = getReward(s, a, s_prime);

						if (debug)
							System.out.println("T(" + s + "," + a + "," + s_prime + ")=" + t);
						// The discount applies only to the successor's utility, not to the
						// immediate reward.
						bellman += t * (r + gamma * s_prime.utility);
						if (debug)
							System.out.println(i+":Bellman(ACCUM("+t+"*"+s_prime.utility+")="+bellman);
					}
					if (debug)
						System.out.println("Bellman(s=" + s.name + "," + a + ")=" + bellman);

					if (bellman > bellmanMax) {
						bellmanMax = bellman;
						bestAction = a;
					}
				}

				if (debug)
					System.out.println("Max (Bellman):" + bellmanMax);

				// The change is measured against the old utility, so it must come before the
				// overwrite below.
				if (Math.abs(bellmanMax - s.utility) > maxUDelta)
					maxUDelta = Math.abs(bellmanMax - s.utility);

				s.utility = bellmanMax; // belmen(ai) maximized
				s.pi = bestAction;
			}
			i++;
		}
	}

	public void addState(State s) {
		if(states.containsKey(s.name) && debug)
			System.out.println("Replacing existing state:"+s.name);
		
		states.put(s.name, s);
	}

	/**
	 * Returns null for an unknown name, so main's grid prints null for cell 22, which has no
	 * state.
	 */
	public State getState(String name) {
		if(states.containsKey(name))
			return states.get(name);
		else 
			return null;
	}
	
	/**
	 * Expects a count N on the first line, N state names on the next lines, then non-blank lines
	 * of four tab-separated fields: source state, action, successor and probability. Every
	 * transition gets the same reward, stdReward. A successor need not be declared, but an unknown
	 * source state throws. Any exception is printed and ends loading at that line, keeping what
	 * was read so far.
	 */
	public void loadStates(String filename, double stdReward){
		
		// The Scanner, and with it the file, is closed also when a line cannot be read.
		try (Scanner file = new Scanner(new File(filename))) {
			int states = Integer.parseInt(file.nextLine());
			
			for(int i=0; i<states;i++){
				String s_name = file.nextLine().trim();
				if(debug)System.out.println(i+" Reading state:"+s_name);
				
				addState(new State(s_name));
			}

			if(debug)System.out.println("Loaded "+this.states.size()+" states");
			
			while(file.hasNextLine()){
				String trans = file.nextLine().trim();
				
				// Blank lines between transitions are skipped.
				if(trans.isEmpty()) continue;
				
				String[] elems = trans.split("\t"); 
				
				State s = this.states.get(elems[0]);
				s.addTransAndReward(elems[1], elems[2], Double.parseDouble(elems[3]), stdReward);
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String toString(){
		StringBuilder sb = new StringBuilder("MDP\n");
		for(String name : states.keySet()){
			sb.append(states.get(name)+"\n");
		}
		return sb.toString();
	}
	
	/**
	 * Builds a 4 by 3 grid world whose state names are the column digit followed by the row digit.
	 * Every move has a step reward of -0.004, the terminal payoffs are +1 at 43 and -1 at 42, and
	 * there is no state 22. It solves this grid, then solves a second MDP loaded from a file.
	 */
	public static void main(String[] args) {

		debug = true;

		double rs = -0.004; // standard reward
		MDP mdp = new MDP();
		State s;

		// state 13
		s = new State("13");
		s.addTransAndReward("DOWN", "12", 0.8, rs);
		s.addTransAndReward("DOWN", "23", 0.1, rs);
		s.addTransAndReward("DOWN", "13", 0.1, rs);

		s.addTransAndReward("LEFT", "13", 0.9, rs);
		s.addTransAndReward("LEFT", "12", 0.1, rs);

		s.addTransAndReward("RIGHT", "23", 0.8, rs);
		s.addTransAndReward("RIGHT", "12", 0.1, rs);
		s.addTransAndReward("RIGHT", "13", 0.1, rs);

		s.addTransAndReward("UP", "13", 0.9, rs);
		s.addTransAndReward("UP", "23", 0.1, rs);

		mdp.addState(s);

		// ---------- state 12
		s = new State("12");
		s.addTransAndReward("DOWN", "11", 0.8, rs);
		s.addTransAndReward("DOWN", "12", 0.2, rs);

		s.addTransAndReward("LEFT", "12", 0.8, rs);
		s.addTransAndReward("LEFT", "13", 0.1, rs);
		s.addTransAndReward("LEFT", "11", 0.1, rs);

		s.addTransAndReward("RIGHT", "12", 0.8, rs);
		s.addTransAndReward("RIGHT", "11", 0.1, rs);
		s.addTransAndReward("RIGHT", "13", 0.1, rs);

		s.addTransAndReward("UP", "13", 0.8, rs);
		s.addTransAndReward("UP", "12", 0.2, rs);

		mdp.addState(s);

		// ---------- state 11
		s = new State("11");
		s.addTransAndReward("DOWN", "11", 0.9, rs);
		s.addTransAndReward("DOWN", "21", 0.1, rs);

		s.addTransAndReward("LEFT", "11", 0.9, rs);
		s.addTransAndReward("LEFT", "12", 0.1, rs);

		s.addTransAndReward("RIGHT", "21", 0.8, rs);
		s.addTransAndReward("RIGHT", "11", 0.1, rs);
		s.addTransAndReward("RIGHT", "12", 0.1, rs);

		s.addTransAndReward("UP", "12", 0.8, rs);
		s.addTransAndReward("UP", "11", 0.1, rs);
		s.addTransAndReward("UP", "21", 0.1, rs);

		mdp.addState(s);

		// state 23
		s = new State("23");
		s.addTransAndReward("DOWN", "23", 0.8, rs);
		s.addTransAndReward("DOWN", "13", 0.1, rs);
		s.addTransAndReward("DOWN", "33", 0.1, rs);

		s.addTransAndReward("LEFT", "13", 0.8, rs);
		s.addTransAndReward("LEFT", "23", 0.2, rs);

		s.addTransAndReward("RIGHT", "33", 0.8, rs);
		s.addTransAndReward("RIGHT", "23", 0.2, rs);

		s.addTransAndReward("UP", "23", 0.8, rs);
		s.addTransAndReward("UP", "33", 0.1, rs);
		s.addTransAndReward("UP", "13", 0.1, rs);

		mdp.addState(s);

		// ---------- state 21
		s = new State("21");
		s.addTransAndReward("DOWN", "21", 0.8, rs);
		s.addTransAndReward("DOWN", "11", 0.1, rs);
		s.addTransAndReward("DOWN", "31", 0.1, rs);

		s.addTransAndReward("LEFT", "11", 0.8, rs);
		s.addTransAndReward("LEFT", "21", 0.2, rs);

		s.addTransAndReward("RIGHT", "31", 0.8, rs);
		s.addTransAndReward("RIGHT", "21", 0.2, rs);

		s.addTransAndReward("UP", "21", 0.8, rs);
		s.addTransAndReward("UP", "31", 0.1, rs);
		s.addTransAndReward("UP", "11", 0.1, rs);

		mdp.addState(s);

		// ---------- state 33
		s = new State("33");
		s.actions.add("DOWN");

		s.addTransAndReward("DOWN", "32", 0.8, rs);
		s.addTransAndReward("DOWN", "43", 0.1, rs);
		s.addTransAndReward("DOWN", "23", 0.1, rs);

		s.addTransAndReward("LEFT", "23", 0.8, rs);
		s.addTransAndReward("LEFT", "32", 0.1, rs);
		s.addTransAndReward("LEFT", "33", 0.1, rs);

		s.addTransAndReward("RIGHT", "43", 0.8, rs);
		s.addTransAndReward("RIGHT", "32", 0.1, rs);
		s.addTransAndReward("RIGHT", "33", 0.1, rs);

		s.addTransAndReward("UP", "33", 0.8, rs);
		s.addTransAndReward("UP", "43", 0.1, rs);
		s.addTransAndReward("UP", "23", 0.1, rs);

		mdp.addState(s);

		// ---------- state 32
		s = new State("32");
		s.addTransAndReward("DOWN", "31", 0.8, rs);
		s.addTransAndReward("DOWN", "42", 0.1, rs);
		s.addTransAndReward("DOWN", "32", 0.1, rs);

		s.addTransAndReward("LEFT", "32", 0.8, rs);
		s.addTransAndReward("LEFT", "31", 0.1, rs);
		s.addTransAndReward("LEFT", "33", 0.1, rs);

		s.addTransAndReward("RIGHT", "42", 0.8, rs);
		s.addTransAndReward("RIGHT", "31", 0.1, rs);
		s.addTransAndReward("RIGHT", "33", 0.1, rs);

		s.addTransAndReward("UP", "33", 0.8, rs);
		s.addTransAndReward("UP", "32", 0.1, rs);
		s.addTransAndReward("UP", "42", 0.1, rs);

		mdp.addState(s);

		// ---------- state 31
		s = new State("31");

		s.addTransAndReward("DOWN", "31", 0.8, rs);
		s.addTransAndReward("DOWN", "21", 0.1, rs);
		s.addTransAndReward("DOWN", "41", 0.1, rs);

		s.addTransAndReward("LEFT", "21", 0.8, rs);
		s.addTransAndReward("LEFT", "31", 0.1, rs);
		s.addTransAndReward("LEFT", "32", 0.1, rs);

		s.addTransAndReward("RIGHT", "41", 0.8, rs);
		s.addTransAndReward("RIGHT", "31", 0.1, rs);
		s.addTransAndReward("RIGHT", "32", 0.1, rs);

		s.addTransAndReward("UP", "32", 0.8, rs);
		s.addTransAndReward("UP", "21", 0.1, rs);
		s.addTransAndReward("UP", "41", 0.1, rs);

		mdp.addState(s);

		// ---------------------------------
		// ------- Terminal States
		// ---------------------------------

		// -------- state 43 ----------------
		s = new State("43", true);
		// Terminal utilities act as the payoffs; computeUtilities never changes them.
		s.utility = +1.0;
		mdp.addState(s);

		// ---------- state 42 ----------------
		s = new State("42", true);
		s.utility = -1.0;
		mdp.addState(s);

		// ---------------------------------
		// ----- left over states
		// ---------------------------------
		// ---------- state 41
		s = new State("41");

		s.addTransAndReward("DOWN", "41", 0.9, rs);
		s.addTransAndReward("DOWN", "31", 0.1, rs);

		s.addTransAndReward("RIGHT", "41", 0.9, rs);
		s.addTransAndReward("RIGHT", "42", 0.1, rs);

		s.addTransAndReward("LEFT", "31", 0.8, rs);
		s.addTransAndReward("LEFT", "42", 0.1, rs);
		s.addTransAndReward("LEFT", "41", 0.1, rs);

		s.addTransAndReward("UP", "42", 0.8, rs);
		s.addTransAndReward("UP", "41", 0.1, rs);
		s.addTransAndReward("UP", "31", 0.1, rs);

		mdp.addState(s);

		// ---------------------------------
		// Print State Table
		// ---------------------------------

		for (int i = 3; i > 0; i--) {
			// Rows print from 3 down to 1 and columns from 1 to 4, so each name is column then
			// row; the absent 22 prints as null.
			for (int j = 1; j < 5; j++) {
				if (debug)
					System.out.print(mdp.getState("" + j + i) + "\t");
			}
			if (debug)
				System.out.println();
		}
		if (debug)
			System.out.println("\n ------ ");

		// ---------------------------------
		// Compute Utilities and Best Action Policy
		// ---------------------------------

		double threshold = 0.001;
		// A threshold of 0.001, tighter than train's 0.05, keeps sweeping until changes are
		// smaller.
		double gamma = 0.9;
		mdp.computeUtilities(threshold, gamma);

		for (int i = 3; i > 0; i--) {
			for (int j = 1; j < 5; j++) {
				if (debug)
					System.out.print(mdp.getState("" + j + i) + "\t");
			}
			if (debug)
				System.out.println();
		}

		// /////////////////////////////////////////////////////////////////////////////////
		// Text MDP
		// /////////////////////////////////////////////////////////////////////////////////
		
		MDP mdp2 = new MDP();

		// The file must declare states named Conclusion+ and Conclusion-, or the lookups below
		// return null and throw.
		mdp2.loadStates("data/mdp.txt", -0.04);
		mdp2.states.get("Conclusion+").utility = +1.0;
		mdp2.states.get("Conclusion-").utility = -1.0;
		// Payoffs and terminal flags are set after loading and before solving, since loaded states
		// start non-terminal with utility 0.
		mdp2.states.get("Conclusion+").setTerminalState(true);
		mdp2.states.get("Conclusion-").setTerminalState(true);
		
		threshold = 0.001; 
		gamma = 0.9; 
		mdp2.computeUtilities(threshold, gamma);
		
		if(debug)
			System.out.println(mdp2);

	}

	/**
	 * Returns the field itself, so changes through it alter this MDP.
	 */
	public HashMap<String, State> getStates() {
		return states;
	}

}
