package sys.dm.eliza;

import dm.infostate.grounding.Fact;
import dm.nlp.Message;

import sys.dm.DummyRules;

/**
 * Example of process method of Rules for the Eliza agent
 * Just dumps incoming information in the Common Ground, without having any impact on the conversation.
 * 
 *
 */
public class ElizaRules extends DummyRules {

	@Override
	public void process(Message msg) {
 		for(String p: msg.getProperties().stringPropertyNames()) {
			infoState.getCommonGround().ground(new Fact(p,msg.getProperty(p)));
		}
	}
	
}
