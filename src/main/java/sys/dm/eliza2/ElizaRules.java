package sys.dm.eliza2;

import dm.infostate.grounding.Fact;
import dm.logger.DMLogger;
import dm.nlp.Message;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sys.dm.DummyRules;

/**
 * Example of process method of Rules for the Eliza agent
 * Dumps incoming information in the Common Ground and grounds greeting, name and done facts found in the text.
 * 
 */
public class ElizaRules extends DummyRules {

	protected Logger LOG = Logger.getLogger(Logger.GLOBAL_LOGGER_NAME);
	
	
	public ElizaRules() {
		LOG.setLevel(DMLogger.DEFAULT_LOG_LEVEL);
	}

	
	@Override
	public void process(Message msg) {
		
 		//Get the info from the message and updates the common ground
		for(String p: msg.getProperties().stringPropertyNames()) {
			infoState.getCommonGround().ground(new Fact(p,msg.getProperty(p)));
		}
		
		// This runs before this message's greeting and name are grounded, so done can only appear
		// on a later message.
		isDone();
		findGreeting(msg.getMessageText());
		findName(msg.getMessageText());
		
		// Logs the whole information state after every message.
		LOG.info(infoState.toString());
	}

	public void findGreeting(String text){
    	//get the text
    	//check whether it contains a greeting word (i.e. hello, hey or hi)
    	//add the corresponding fact to the common ground
		Pattern p = Pattern.compile(".*(hello|hey|hi|Hi).*", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(text);
		if (m.matches()){
	    	infoState.getCommonGround().ground(new Fact("greeted","yes"));
		}
    }
	
	public void findName(String text){
    	//get the text
    	//check whether it contains one of the known names
    	//add the corresponding fact to the common ground
		Pattern p = Pattern.compile(".*(John|Jane|Frank|Kate|Pragati|Francisco).*");
		Matcher m = p.matcher(text);
		if (m.matches()){
	    	// Grounds yes, not the matched name.
	    	infoState.getCommonGround().ground(new Fact("name","yes"));
		}
    }
	
	public void isDone(){
    	//once both greeting and name are in the common ground
    	//add the done fact to the common ground
		String cg = "commonGround";
		// Presence is enough; the stored value is not checked.
		if ((infoState.getISFieldAsString(cg+":greeted") != null) && (infoState.getISFieldAsString(cg+":name") != null) ) {
			infoState.getCommonGround().ground(new Fact("done","yes"));
		}
	}
}
