/*
 * Checks when FindInfoTask counts as complete. It is complete while any inField is missing and
 * incomplete once all are present. After perform writes its response, it is complete again.
 */
package tests.dm.task;

import dm.infostate.InformationState;
import dm.tasks.FindInfoTask;

import java.util.Properties;

import org.junit.Assert;
import org.junit.Test;

public class FindInfoTaskTest {

	@Test
	public void testCompleteWhileWaitingAndOnceAnswered() {
		Properties p = new Properties();
		p.setProperty("question", "Are you looking for directions?");
		// inFields is a comma-separated list of space:key addresses.
		p.setProperty("inFields", "commonGround:location,commonGround:asking_for_directions");
		p.setProperty("outField", "conversationBeliefs:response");
		p.setProperty("responsePattern", "The <location>?");
		FindInfoTask t = new FindInfoTask("destination", p);
		InformationState is = new InformationState();

		// Waiting: not all inFields are present.
		Assert.assertTrue(t.isComplete(is));
		is.setISField("commonGround:location", "Cafeteria");
		Assert.assertTrue(t.isComplete(is));
		// All present and not answered yet: this is the task to perform.
		is.setISField("commonGround:asking_for_directions", "true");
		Assert.assertFalse(t.isComplete(is));
		t.perform(is);
		// The pattern is written unchanged, so <location> is not filled by this task.
		Assert.assertEquals("The <location>?", is.getISFieldAsString("conversationBeliefs:response"));
		Assert.assertTrue(t.isComplete(is));
	}
}
