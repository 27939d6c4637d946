/*
 * Unit tests for State: the terminal flag set by the setter and by the constructor, default
 * construction with zero utility and empty transition and reward collections, action registration,
 * sampling a successor by its probability, and the string form.
 */
package tests.dm.ml;

import dm.utils.ml.State;

import org.junit.Assert;
import org.junit.Test;

public class StateTest {

	State s;
	
	@Test
	public void testIsTerminalState() {
		s = new State("LLL");
		Assert.assertFalse(s.isTerminalState());
		s.setTerminalState(true);
		Assert.assertTrue(s.isTerminalState());
		s.setTerminalState(false);
		Assert.assertFalse(s.isTerminalState());
	}
	
	@Test
	public void testStateString() {
		s = new State("UNO");
		Assert.assertTrue(s.utility == 0);
		Assert.assertTrue(s.getT_rewards() != null && s.getT_rewards().isEmpty());
		Assert.assertTrue(s.getTransitions() != null && s.getTransitions().isEmpty());
	}

	@Test
	public void testStateStringBoolean() {
		s = new State("UNO", true);
		Assert.assertTrue(s.isTerminalState());
		s = new State("DOS", false);
		Assert.assertFalse(s.isTerminalState());
	}

	@Test
	public void testAddAction() {
		s = new State("FFF");
		s.addAction("a1");
		s.addAction("a2");
		// Two distinct action names give two actions.
		Assert.assertTrue(s.getActions().size() == 2);
	}

	@Test
	public void testAddTransAndReward() {
		s = new State("FFFF");
		s.addTransAndReward("a1", "KKK", .3, .3);
		s.addTransAndReward("a2", "KKK", .7, .2);
	}
	
	@Test
	public void testTransition() {
		s = new State("FFFF");
		s.addTransAndReward("a1", "JJJ", .3, .3);
		s.addTransAndReward("a2", "KKK", .7, .2);
		s.addTransAndReward("a2", "PPP", .3, .2);
		int count = 0;
		for (int i = 0; i < 100; i++) {
			// Action a2 leads to KKK with probability .7 and to PPP with .3, so about 70 of 100
			// draws should be KKK. The assertion only needs more than half.
			if (s.transition("a2") == "KKK")
				count++;
		}
		
		Assert.assertTrue(100 - count < count);
	}
	
	@Test
	public void testToString() {
		s = new State("TEST_ST");
		// A fresh state prints as its name, a utility of 0.0 and null as the third field, in
		// square brackets.
		Assert.assertEquals(s.toString(), "[TEST_ST:0.0:null]");
	}
	
	@Test
	public void testGetName() {
		s = new State("ppp");
		Assert.assertEquals(s.getName(), "ppp");
	}

}
