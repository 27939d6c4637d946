package sys.dm.taichi;

import dm.dialogue.manager.DM;

import sys.dm.Agent;

public class TaiChiAgent extends Agent {

	// ////////////////////////////////////////////////////////
	// INIT.
	// ////////////////////////////////////////////////////////

	public void initSystem() {
		// The loader supplies this agent's filters and goals; its config path argument is
		// documented as not implemented.
		this.dialogue = new DM(new TaiChiAgentLoader(""));
		this.dialogue.setRules(new TaiChiAgentRules());
	}

	/**
	 * Loads the TaiChiAgent and executes it
	 * 
	 * @param args
	 *            not implemented.
	 */
	public static void main(String[] args) {
		TaiChiAgent ag = new TaiChiAgent();
		ag.execute();
	}
	
	
}
