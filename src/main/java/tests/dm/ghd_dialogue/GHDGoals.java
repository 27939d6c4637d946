/*
 * Goal for a greet, query and answer dialogue. init builds three tasks that share the goal's
 * information state. Each reads one commonGround flag (greeted, query, done) and writes
 * conversationBeliefs:response. createMessage then turns that response and the greeted flag into
 * an outgoing Message, or returns null when no response is stored.
 */
package tests.dm.ghd_dialogue;

import dm.goals.Goal;
import dm.logger.DMLogger;
import dm.nlp.Message;
import dm.tasks.AskQuestionTask;
import dm.utils.textalgs.CalculateTFIDF;

import java.util.Properties;
import java.util.logging.Logger;

import sys.bc.GetAnswerTask;

/**
 * init: setup task graph
 * 
 * createMessage: create a new Message carrying the response from the conversation beliefs
 * 			and whether the user has greeted
 * 
 */
public class GHDGoals extends Goal {
	
	protected Logger LOG = Logger.getLogger("global");
	   

	CalculateTFIDF calculator;
	String reply;

	public GHDGoals(String name) {
		super(name);
		// "global" names the one shared logger, so this level applies to every user of it, not
		// only to this goal.
		LOG.setLevel(DMLogger.DEFAULT_LOG_LEVEL);
	}

	@Override
	public void update() {

	}

	@Override
	public void init() {

		String cg = "commonGround";
		String conv = "conversationBeliefs";


		Properties greet= new Properties(); 
		Properties question= new Properties();
		// This local Properties shadows the String field reply inside init.
		Properties reply= new Properties();
		
		//Greeting question
		greet.setProperty("question", "Hello. I am Smart Dialogue System.");
		greet.setProperty("inFields", cg + ":" + "greeted");
		greet.setProperty("outField", conv + ":" + "response");
		
		//Query question
		question.setProperty("question", "How may I help you");
		question.setProperty("inFields", cg + ":" + "query");
		question.setProperty("outField", conv + ":" + "response");
		
		//Goodbye question
		reply.setProperty("inFields", cg + ":" + "done");
		reply.setProperty("outField", conv + ":" + "response");


		AskQuestionTask taskGreet = new AskQuestionTask("AskQuestion-Greet", greet);
		AskQuestionTask taskQuery = new AskQuestionTask("AskQuestion-Name", question);
		GetAnswerTask taskGetAnswer = new GetAnswerTask("GetAnswer", reply); 
		
		
		// Setting the state before addTask makes all three tasks read and write the same facts as
		// this goal.
		taskGreet.setIs(informationState);
		taskQuery.setIs(informationState);
		taskGetAnswer.setIs(informationState);


		addTask(taskGreet);
		addTask(taskQuery);
		addTask(taskGetAnswer);
		
		
		
	}

	@Override
	public double getConfidence() {
		return 1;
	}

	
	@Override
	public Message createMessage() {		

		String pattern = informationState.getISFieldAsString("conversationBeliefs" + ":" + "response");
		Message m=null;
		
		// A null or empty response gives a null message. A response "x" with no greeted reference
		// gives response=x and greeted=no.
		if (pattern != null && !pattern.isEmpty()) {
			m = new Message("");
			m.setProperty("response", pattern);
			String greeted = informationState.getCommonGround().getReference("greeted"); 
			if(greeted != null)
			{
				m.setProperty("greeted", greeted);
			}
			else
				m.setProperty("greeted", "no");

		}
		
		return m;

	}

}
