/*
 * Sets up a three-step Eliza chit-chat goal. init builds greeting, name and farewell
 * AskQuestionTask objects, each reading one commonGround field and writing to
 * conversationBeliefs:response. createMessage then turns that response into an outgoing Message.
 * update is left empty because facts reach the information state through rules, and the eliza2
 * ElizaRules grounds the greeted, name and done facts that the tasks' inFields name.
 */
package sys.dm.eliza2;

import dm.goals.Goal;
import dm.nlp.Message;
import dm.tasks.AskQuestionTask;

import java.util.Properties;

public class ElizaChitChatGoal extends Goal {

	public ElizaChitChatGoal(String name) {
		super(name);
	}

	@Override
	public void init() {
		 String cg = "commonGround";
		 String conv = "conversationBeliefs";
		 Properties greet = new Properties();
		 Properties name = new Properties();
		 Properties bye = new Properties();
		 
		 
		 // Ask for the informations
		 
		 greet.setProperty("question", "Hello. I am Eliza.");
		 greet.setProperty("inFields", cg+":greeted");
		 greet.setProperty("outField", conv+":response");
		 
		 name.setProperty("question", "What's your name?");
		 name.setProperty("inFields", cg+":name");
		 name.setProperty("outField", conv+":response");
		 
		 // Say bye
		 bye.setProperty("question", "Did you greet? well, <greeted>. Did you give me your name? well <name>");
		 bye.setProperty("inFields", cg+":done");
		 bye.setProperty("outField", conv+":response");
		 
		 //Add tasks to goals		
		
		 AskQuestionTask taskGreet = new AskQuestionTask("AskQuestion-Greet", greet);
		 AskQuestionTask taskFindName = new AskQuestionTask("AskQuestion-Name", name);
		 AskQuestionTask taskSayBye = new AskQuestionTask("AskQuestion-SayBye", bye);
		 
		 // Each task gets the goal's information state before it is added, so all three share the
		 // state that createMessage later reads.
		 taskGreet.setIs(informationState);
		 taskFindName.setIs(informationState);
		 taskSayBye.setIs(informationState);
		 
		 addTask(taskGreet);
		 addTask(taskFindName);
		 addTask(taskSayBye);
		 
	}

	@Override
	public void update() {
		//Nothing to do getting the right updates from Rules
	}

	@Override
	public Message createMessage() {
		String res = informationState.getISFieldAsString("conversationBeliefs:response");
		// Null is returned when no response has been written yet or the response is empty.
		// Otherwise greeted and name default to "no" when they are not grounded, matching the
		// <greeted> and <name> placeholders of the bye question.
		Message out = null;
		if ((res != null)&&(!res.isEmpty())) {
			out = new Message("");
			out.setProperty("response", res);
			String g = informationState.getCommonGround().getReference("greeted");
			if (g != null) {
				out.setProperty("greeted", g);
			} else {
				out.setProperty("greeted", "no");
			}
			String n = informationState.getCommonGround().getReference("name");
			if (n != null) {
				out.setProperty("name", n);
			} else {
				out.setProperty("name", "no");
			}
		}
		
		
		return out;
	}

	@Override
	public double getConfidence() {
		//Reactive agent
		return 1.0;
	}

}
