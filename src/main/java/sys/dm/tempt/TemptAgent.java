/*
 * Starts the tai chi dialogue agent. initSystem builds a dialogue manager from the loader, then
 * attaches the message-grounding rules.
 */
package sys.dm.tempt;

import dm.dialogue.manager.DM;

import sys.dm.Agent;

public class TemptAgent extends Agent {
	@Override
	public void initSystem() {
		TemptAgentLoader loader = new TemptAgentLoader("");
		dialogue = new DM(loader);
		dialogue.setRules(new TemptRules());
	}

	public static void main(String[] args) {
		TemptAgent agent = new TemptAgent();
		agent.execute();
	}
}
