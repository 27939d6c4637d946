package tests.dm.task;

import dm.infostate.InformationState;
import dm.tasks.AskQuestionTask;
import dm.tasks.SaySomethingTask;

import java.util.Properties;

import org.junit.Assert;
import org.junit.Test;

public class TaskTest {

	static Properties question(String inFields) {
		Properties p = new Properties();
		p.setProperty("question", "What's your name?");
		p.setProperty("inFields", inFields);
		p.setProperty("outField", "conversationBeliefs:response");
		return p;
	}

	@Test
	public void testInitOnlyWithAllMandatoryFields() {
		Assert.assertEquals("What's your name?", new AskQuestionTask("ask", question("commonGround:name")).question);
		Properties p = question("commonGround:name");
		p.remove("outField");
		Assert.assertNull(new AskQuestionTask("ask", p).question);
	}

	@Test
	public void testPerformSetsCompleteFromProcess() {
		InformationState is = new InformationState();
		Properties p = new Properties();
		p.setProperty("message", "Nice to meet you");
		p.setProperty("outField", "commonGround:finalResponse");
		SaySomethingTask t = new SaySomethingTask("say", p);
		Assert.assertFalse(t.isComplete(is));
		t.perform(is);
		Assert.assertTrue(t.isComplete(is));
		Assert.assertEquals("Nice to meet you", is.getISFieldAsString("commonGround:finalResponse"));
	}

	@Test
	public void testAskQuestionTaskAsksUntilAllInFieldsPresent() {
		InformationState is = new InformationState();
		AskQuestionTask t = new AskQuestionTask("ask", question("commonGround:name,agentBeliefs:age"));
		t.perform(is);
		Assert.assertEquals("What's your name?", is.getISFieldAsString("conversationBeliefs:response"));
		is.setISField("commonGround:name", "Bob");
		Assert.assertFalse(t.isComplete(is));
		is.setISField("agentBeliefs:age", "30");
		Assert.assertTrue(t.isComplete(is));
	}

	@Test
	public void testIsValidISField() {
		AskQuestionTask t = new AskQuestionTask("ask", question("commonGround:name"));
		Assert.assertTrue(t.isValidISField("agentBeliefs:interest"));
		Assert.assertTrue(t.isValidISField("conversationBeliefs:response"));
		Assert.assertFalse(t.isValidISField("conversationBeliefsmood"));
		Assert.assertFalse(t.isValidISField("userBeliefs:name"));
		Assert.assertFalse(t.isValidISField("commonGround:"));
	}
}
