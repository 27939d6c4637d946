/*
 * Starts the hospital agent: initSystem builds a DM from HospitalAgentLoader with an empty config
 * path and installs HospitalAgentRules, and main runs it.
 */
package sys.dm.hospital;

import dm.dialogue.manager.DM;

import sys.dm.Agent;

public class HospitalAgent extends Agent {

	@Override
	public void initSystem() {
		HospitalAgentLoader loader = new HospitalAgentLoader("");
		this.dialogue = new DM(loader);
		this.dialogue.setRules(new HospitalAgentRules ());
		
	}

	public static void main(String[] args) {
		HospitalAgent agent = new HospitalAgent();
		agent.execute();
	}

}
