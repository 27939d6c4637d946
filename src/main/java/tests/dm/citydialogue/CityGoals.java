/*
 * Defines a goal with full confidence that asks for the user's city and then comments on it. init
 * builds two question tasks on the goal's information state. One reads commonGround:city and the
 * other reads commonGround:done, and both write their question to conversationBeliefs:response.
 * createMessage turns that stored response into an outgoing message. The message carries the
 * grounded city, or "no" when none exists.
 */
package tests.dm.citydialogue;

import dm.goals.Goal;
import dm.nlp.Message;
import dm.tasks.AskQuestionTask;

import java.util.Properties;

public class CityGoals extends Goal {

	public CityGoals(String name) {
		super(name);
	}

	@Override
	public void update() {
	}

	@Override
	public void init() {

		String cg = "commonGround";
		String cb = "conversationBeliefs";

		// Properties specifying the tasks
		Properties getCity = new Properties();
		Properties giveInfo = new Properties();

		getCity.setProperty("question",
				"Hello, Which city are you from?");
		getCity.setProperty("inFields", cg
				+ ":city");
		getCity.setProperty(
				"outField", cb
						+ ":response");

		giveInfo.setProperty("question",
				"<city> is a nice city to live.");
		giveInfo.setProperty("inFields", cg
				+ ":done");
		giveInfo.setProperty(
				"outField", cb
						+ ":response");

		AskQuestionTask taskCity = new AskQuestionTask("QuestionTask-City",
				getCity);
		AskQuestionTask taskInfo = new AskQuestionTask("QuestionTask-Info",
				giveInfo);

		// Both tasks read and write through the goal's information state, so that state must
		// already be set when init runs.
		taskCity.setIs(this.informationState);
		taskInfo.setIs(this.informationState);
		
		this.addTask(taskCity);
		this.addTask(taskInfo);
	}

	@Override
	public double getConfidence() {
		return 1.0;
	}

	@Override
	public Message createMessage() {
		String pattern = informationState.getISFieldAsString("conversationBeliefs"
				+ ":response");

		
		Message m = null;
		// With no stored response there is nothing to say, so no message is built.
		if (pattern == null || pattern.isEmpty())
			return m;

		m = new Message("");
		m.setProperty("response", pattern);

		String city = informationState.getCommonGround().getReference("city");
		if (city != null) {
			m.setProperty("city", city);
		} else {
			m.setProperty("city", "no");
		}
		return m;
	}

}
