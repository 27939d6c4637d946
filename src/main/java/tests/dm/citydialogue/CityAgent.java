package tests.dm.citydialogue;

import dm.dialogue.manager.DM;

import sys.dm.Agent;

public class CityAgent extends Agent {

	/**
	 * Initialize the system: creates the loader, builds the dialogue manager
	 * from it and attaches the rules.
	 */
	@Override
	public void initSystem() {
		// Filters and goals come from the loader's overridden methods, so an empty config file
		// name is passed.
		CityAgentLoader cal = new CityAgentLoader("");

		dialogue = new DM(cal);
		dialogue.setRules(new CityRules());
	}

	/**
	 * Main method: Creates the CityAgent and executes it.
	 */
	public static void main(String[] args) {
		CityAgent ca = new CityAgent();
		System.out.println("Start");
		ca.execute();
	}
}
