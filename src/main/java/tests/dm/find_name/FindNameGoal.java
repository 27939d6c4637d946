/*
 * Defines the name-finding goal. init lists a question task configured with inField
 * commonGround:name and outField commonGround:response, then a task that stores "Nice to meet you"
 * in commonGround:finalResponse. createMessage builds the reply from those facts.
 */
package tests.dm.find_name;

import dm.goals.Goal;
import dm.infostate.grounding.Fact;
import dm.nlp.Message;
import dm.tasks.AskQuestionTask;
import dm.tasks.SaySomethingTask;

import java.util.ArrayList;
import java.util.Properties;

public class FindNameGoal extends Goal{
	
	String respMsg="";

	public FindNameGoal(String name) {
		super(name);

	}

	@Override
	public void update() {
	}

	@Override
	public void init() {
		
		
		// Assigning a new list means a second init call replaces the earlier tasks instead of
		// adding duplicates.
		tasks=new ArrayList<>();
		
		// add a task to decide about name
		
		Properties findName= new Properties();
		findName.setProperty("question", "What's your name?");
		findName.setProperty("inFields", "commonGround:name");
		findName.setProperty("outField", "commonGround:response");
		
		Properties message= new Properties();
		message.setProperty("message", "Nice to meet you");
		message.setProperty("outField", "commonGround:finalResponse");
		
		tasks.add(new AskQuestionTask("findNametask", findName));
		tasks.add(new SaySomethingTask("final words", message));
		
	}

	@Override
	public double getConfidence() {
		return 1.0;
	}

	@Override
	public Message createMessage() {
		
		// The response fact is read without a check, so commonGround:response must already be
		// grounded when this runs.
		Fact f= informationState.getCommonGround().getFacts().get("response");
		
		String txt=f.getValue().toString();
		
		// once a name is known, append it to the value of commonGround:finalResponse
		if(informationState.getCommonGround().getFacts().get("name")!=null)
			txt=informationState.getISFieldAsString("commonGround:finalResponse") + " " +informationState.getISFieldAsString("commonGround:name");
		
		// With finalResponse "Nice to meet you" and a grounded name, txt is that text, a space,
		// then the name; with no name it is the response value alone.
		Message m= new Message(txt);
		
		System.out.println(this.getClass().getName()+":"+m.toString());
		
		return m;
	}

}
