package sys.dm.hospital;

import dm.infostate.grounding.Fact;
import dm.nlp.Message;
import dm.rules.Rules;

/**
 * Rules for Hospital
 * 
 * 
 *
 */
public class HospitalAgentRules extends Rules {

	@Override
	public void process(Message msg) {
 		//Get the info from the message and updates the common ground
		for(String p: msg.getProperties().stringPropertyNames()) {
			// Filter outputs such as location and directions become common-ground facts that
			// ChitChatGoal reads.
			infoState.getCommonGround().ground(new Fact(p,msg.getProperty(p)));
		}
	}
	
	
	
}
