/*
 * Tests the task classes through InformationState: construction with and without mandatory
 * properties, what perform writes to outField, and how isComplete changes as fields are set. The
 * question helper builds the shared properties for AskQuestionTask, with inFields as a
 * comma-separated address list.
 */
package tests.dm.task;

import dm.infostate.InformationState;
import dm.tasks.AskConfigurableQuestionTask;
import dm.tasks.AskQuestionTask;
import dm.tasks.QueryTask;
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
		// question is a field the test can read; a successful init sets it from the question
		// property.
		Assert.assertEquals("What's your name?", new AskQuestionTask("ask", question("commonGround:name")).question);
		Properties p = question("commonGround:name");
		p.remove("outField");
		// Without outField the task is not initialised, and question stays null.
		Assert.assertNull(new AskQuestionTask("ask", p).question);
	}

	@Test
	public void testPerformSetsCompleteFromProcess() {
		InformationState is = new InformationState();
		Properties p = new Properties();
		p.setProperty("message", "Nice to meet you");
		p.setProperty("outField", "commonGround:finalResponse");
		SaySomethingTask t = new SaySomethingTask("say", p);
		// SaySomethingTask is incomplete before perform and complete after it.
		Assert.assertFalse(t.isComplete(is));
		t.perform(is);
		Assert.assertTrue(t.isComplete(is));
		Assert.assertEquals("Nice to meet you", is.getISFieldAsString("commonGround:finalResponse"));
	}

	@Test
	public void testAskQuestionTaskAsksUntilAllInFieldsPresent() {
		InformationState is = new InformationState();
		AskQuestionTask t = new AskQuestionTask("ask", question("commonGround:name,agentBeliefs:age"));
		// perform asks the question even when no inField is present yet.
		t.perform(is);
		Assert.assertEquals("What's your name?", is.getISFieldAsString("conversationBeliefs:response"));
		is.setISField("commonGround:name", "Bob");
		// One of the two inFields is not enough; completion needs both.
		Assert.assertFalse(t.isComplete(is));
		is.setISField("agentBeliefs:age", "30");
		Assert.assertTrue(t.isComplete(is));
	}

	@Test
	public void testAskConfigurableQuestionTaskEndsWithoutAQuestion() {
		InformationState is = new InformationState();
		Properties p = new Properties();
		// questionField names a commonGround key whose value becomes the question.
		p.setProperty("questionField", "next");
		p.setProperty("inFields", "conversationBeliefs:finalState");
		p.setProperty("outField", "conversationBeliefs:response");
		AskConfigurableQuestionTask t = new AskConfigurableQuestionTask("ask", p);
		is.setISField("commonGround:next", "How are you?");
		t.perform(is);
		Assert.assertEquals("How are you?", is.getISFieldAsString("conversationBeliefs:response"));
		// At the final state no question fact is grounded: the task ends.
		is.setISField("conversationBeliefs:finalState", "yes");
		t.perform(is);
		Assert.assertTrue(t.isComplete(is));
	}

	@Test
	public void testQueryTaskFillsItsTemplateOnEveryTurn() {
		InformationState is = new InformationState();
		Properties p = new Properties();
		// The ? is replaced by the raw id text in the output string.
		p.setProperty("query", "SELECT text FROM question WHERE id = ?");
		p.setProperty("inputField", "agentBeliefs:id");
		p.setProperty("outputField", "agentBeliefs:query");
		QueryTask t = new QueryTask("query", p);
		is.setISField("agentBeliefs:id", "INTRO1");
		t.perform(is);
		Assert.assertEquals("SELECT text FROM question WHERE id = INTRO1", is.getISFieldAsString("agentBeliefs:query"));
		// The dollar sign and backslash in the id come through literally on each perform.
		is.setISField("agentBeliefs:id", "$1\\x");
		t.perform(is);
		Assert.assertEquals("SELECT text FROM question WHERE id = $1\\x", is.getISFieldAsString("agentBeliefs:query"));
	}

	@Test
	public void testIsValidISField() {
		AskQuestionTask t = new AskQuestionTask("ask", question("commonGround:name"));
		// A valid address is a known space, a colon and a non-empty key.
		Assert.assertTrue(t.isValidISField("agentBeliefs:interest"));
		Assert.assertTrue(t.isValidISField("conversationBeliefs:response"));
		Assert.assertFalse(t.isValidISField("conversationBeliefsmood"));
		Assert.assertFalse(t.isValidISField("userBeliefs:name"));
		Assert.assertFalse(t.isValidISField("commonGround:"));
	}
}
