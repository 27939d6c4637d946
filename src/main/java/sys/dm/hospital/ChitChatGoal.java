/*
 * Builds the hospital agent's conversation goal as four tasks, each naming the commonGround fields
 * it reads, the conversationBeliefs:response field it writes, a question and a responsePattern.
 * The loader's NLU filters set those fields, and HospitalAgentRules grounds every message property
 * as a fact. createMessage then packages the chosen response together with the grounded location
 * and directions that its patterns name as placeholders.
 */
package sys.dm.hospital;

import dm.goals.Goal;
import dm.nlp.Message;
import dm.tasks.FindInfoTask;
import dm.tasks.GreetingTask;

import java.util.Properties;

/**
 * Chit-chat goal of the hospital agent: greets the user and gives directions
 * to the requested location.
 * 
 */
public class ChitChatGoal extends Goal {

	public ChitChatGoal(String name) {
		super(name);
	}

	@Override
	public void init() {
		Properties params = null;
		String cg = "commonGround";
		String conv = "conversationBeliefs";
		
		
		// Giving directions task
		params = new Properties();
		params.setProperty("question","Can you confirm? Are you going to <location>?");
		// If we have asserted, ask if he is going to the specific location.
		params.setProperty("inFields", cg+":assert,"+cg+":location,"+cg+":asking_for_directions,"+cg+":directions");
		params.setProperty("outField",conv+":response");
		params.setProperty("responsePattern","Ok. I can help you get to <location>. This is the way you should go... \n <directions>");
		addTask(new FindInfoTask("givingDirections",params));
		
		// Destination task
		params = new Properties();
		params.setProperty("question","Are you looking for directions?");
		// Needs both location and asking_for_directions. The loader's department filters set
		// location and directions together, so the givingDirections task above adds only assert,
		// which the Assertion filter sets on yes-like replies.
		params.setProperty("inFields", cg+":location,"+cg+":asking_for_directions");
		params.setProperty("outField",conv+":response");
		params.setProperty("responsePattern","The <location>?");
		addTask(new FindInfoTask("destinationTask",params));
				
				
		// Start direction task
		params = new Properties();
		params.setProperty("question","I'm sorry. How can I help you?");
		params.setProperty("inFields",cg+":asking_for_directions");
		params.setProperty("outField",conv+":response");
		params.setProperty("responsePattern","Okay. I can direct you. Where are you trying to go?");
		addTask(new FindInfoTask("requestDirectionsTask",params));
		
		
		//Greeting Task
		params = new Properties();
		params.setProperty("question","Hi! How are you?");
		params.setProperty("inFields",cg+":greeting");
		params.setProperty("outField",conv+":response");
		// Only the greeting task is a GreetingTask and gets a mood field in conversationBeliefs;
		// the loader's greeting filter also names a mood output.
		params.setProperty("mood",conv+":mood");
		params.setProperty("responsePattern","Good to hear! How can I help you?");
		addTask(new GreetingTask("greetingTask",params));
		
	}

	@Override
	public void update() {
		//Nothing to do getting the right updates from Rules
	}

	@Override
	public Message createMessage() {
		String conv = "conversationBeliefs";
		Message out = null;
		String pattern = informationState.getISFieldAsString(conv+":response");
		if ((pattern != null)&&(!pattern.isEmpty())) {
			out = new Message("");
			out.setProperty("response", pattern);
			String location = informationState.getCommonGround().getReference("location");
			String directions = informationState.getCommonGround().getReference("directions");
			// Unlike the Eliza goal, no default is set here: a property is added only when its
			// fact is grounded, so before a department is named the message carries just the
			// response.
			if (location != null) {
				out.setProperty("location", location);
			}
			if (directions != null) {
				out.setProperty("directions", directions);
			}
		}
		return out;
	}

	@Override
	public double getConfidence() {
		return 1.0;
	}
}
