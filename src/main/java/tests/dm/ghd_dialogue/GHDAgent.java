/*
 * Starts the greeting dialogue agent. initSystem builds a DM from a GHDAgentLoader with an empty
 * config path and attaches GHDRules.
 */
package tests.dm.ghd_dialogue;

import dm.dialogue.manager.DM;

import sys.dm.Agent;

public class GHDAgent extends Agent {

	public static void main(String[]args){
		
		GHDAgent ghda= new GHDAgent();
		
		System.out.println("Start");
		ghda.execute();
	}

	@Override
	public void initSystem() {

		GHDAgentLoader ghdl= new GHDAgentLoader("");
		
		dialogue= new DM(ghdl);
		dialogue.setRules(new GHDRules());
	}

	
		
}
