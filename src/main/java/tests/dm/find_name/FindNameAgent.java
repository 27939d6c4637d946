package tests.dm.find_name;

import dm.dialogue.manager.DM;

import sys.dm.Agent;

/**
 * This example illustrates a dialogue that tries to identify a name within an
 * utterance.
 */
public class FindNameAgent extends Agent {

	public static void main(String[]args){
		
		FindNameAgent agent= new FindNameAgent();
		
		System.out.println("Start");
		agent.execute();
	}
	
	
	@Override
	public void initSystem() {

		FindNameAgentLoader fnal= new FindNameAgentLoader("");
		
		dialogue= new DM(fnal);
		// The rules copy every property the NLU filter sets, such as name, into the common ground.
		dialogue.setRules(new FindNameRules());


	}
	
}
