/*
 * Starts a console dialogue: a dialogue manager built from ElizaAgentLoader, given ElizaRules,
 * then driven by the turn loop of Agent.
 */
package sys.dm.eliza2;

import dm.dialogue.manager.DM;

import sys.dm.Agent;

public class ElizaAgent extends Agent {

	@Override
	public void initSystem() {
		ElizaAgentLoader loader = new ElizaAgentLoader("");
		this.dialogue = new DM(loader);
		this.dialogue.setRules(new ElizaRules());
	}

	public static void main(String[] args) {
		ElizaAgent agent = new ElizaAgent();
		agent.execute();
	}

}
