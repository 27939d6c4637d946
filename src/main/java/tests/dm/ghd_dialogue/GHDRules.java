package tests.dm.ghd_dialogue;

import dm.infostate.grounding.Fact;
import dm.logger.DMLogger;
import dm.nlp.Message;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sys.dm.DummyRules;

public class GHDRules extends DummyRules {

	protected Logger LOG = Logger.getLogger("global");   
	
	   /**
	    * Set the level of logging options
	    */
	public GHDRules() {
		LOG.setLevel(DMLogger.DEFAULT_LOG_LEVEL);
	}
	
	@Override
	public void process(Message message) {

		//ground every property of the message in the commonGround
		for(String key: message.getProperties().stringPropertyNames())
			infoState.getCommonGround().ground(new Fact(key,message.getProperty(key)));
		
		// isDone runs first, so greeted and query must come from earlier messages before "bye" can
		// close; the "bye" message itself also counts as a query.
		String txt = message.getMessageText();
		
		//check if the dialogue can be closed
		isDone(txt);
		
		//Check for Greeting
		findGreeting(txt);
		
		//Check for anything queried
		findQuestion(txt);
		
		//log final after finishing everything
		LOG.info(infoState.toString());
	}
	
	public void findGreeting(String text){
		
		Pattern pattern;
		Matcher m;		
		// matches() with .* on both sides finds the words anywhere, even inside others: "this"
		// counts as a greeting, and so does "Hello", since case is ignored.
		pattern = Pattern.compile(".*(hello|hey|hi|Hi).*", Pattern.CASE_INSENSITIVE);
		m = pattern.matcher(text);
		if(m.matches())
		{
			infoState.getCommonGround().ground(new Fact("greeted", "yes"));
		}
	}

	public void findQuestion(String text) {	
		String cg = "commonGround";
		//after a greeting, any text that is not just a greeting counts as a query
		if(infoState.getISFieldAsString(cg + ":" + "greeted") != null)
		{			
			// Without .*, the whole text must be a single greeting word, so "hi there" is a query
			// but "hi" is not.
			Pattern pattern = Pattern.compile("hello|hey|hi|Hi", Pattern.CASE_INSENSITIVE);
			LOG.info("Pattern is " + pattern);
			Matcher m = pattern.matcher(text);
			if(!m.matches())
			{
				infoState.getCommonGround().ground(new Fact("query", "yes"));
			}				
		}
	}	

	/**
	 * equalsIgnoreCase compares the whole text, so "BYE" closes the dialogue but "bye now" does
	 * not.
	 */
	public void isDone(String text) {
		String cg = "commonGround";
		//the dialogue is done once greeted, queried and the user says "bye"
		if((infoState.getISFieldAsString(cg + ":" + "greeted") != null) && 
		   (infoState.getISFieldAsString(cg + ":" + "query") != null) && text.equalsIgnoreCase("bye"))
		{
			infoState.getCommonGround().ground(new Fact("done", "yes"));			
		}
	}
}
