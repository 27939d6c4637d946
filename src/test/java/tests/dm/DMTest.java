package tests.dm;

import dm.dialogue.manager.DM;
import dm.infostate.InformationState;
import dm.nlp.Message;

import org.junit.Assert;
import org.junit.Test;

import sys.dm.DummyLoader;
import sys.dm.DummyRules;
import tests.dm.citydialogue.CityAgentLoader;
import tests.dm.citydialogue.CityRules;

public class DMTest {

	@Test
	public void testTurnOrderOpeningAndEnd() {
		DM dm = new DM(new CityAgentLoader(""));
		dm.setRules(new CityRules());
		InformationState is = dm.getInformationState();

		// The opening turn runs the goal alone: no NLU, no rules, no user text.
		Assert.assertEquals("Hello, Which city are you from?", dm.turn(null).getMessageText());
		Assert.assertNull(is.getISFieldAsString("commonGround:text"));
		Assert.assertNull(is.getISFieldAsString("conversationBeliefs:text"));

		// NLU runs before the rules (they ground what the filter found), and NLG formats the reply.
		Message reply = dm.turn("I live in Chicago");
		Assert.assertEquals("Chicago", is.getISFieldAsString("commonGround:cityInput"));
		Assert.assertEquals("I live in Chicago", is.getISFieldAsString("conversationBeliefs:text"));
		Assert.assertEquals("Chicago is a nice city to live.", reply.getMessageText());
		Assert.assertFalse(dm.isOver());

		// The goal is achieved before its turn: no reply, and the dialogue is over.
		Assert.assertNull(dm.turn("thanks"));
		Assert.assertTrue(dm.isOver());
	}

	@Test
	public void testEmptyDialogueManager() {
		DM dm = new DM(new DummyLoader(""));
		dm.setRules(new DummyRules());
		Assert.assertNull(dm.turn(null));
		Assert.assertNull(dm.turn("hello"));
		Assert.assertFalse(dm.isOver());
	}
}
