/*
 * Checks that Beliefs keeps one belief per key, so a later believe with the same key replaces the
 * value, whether it is a string, a number or null.
 */
package tests.dm.is;

import dm.infostate.beliefs.AgentBelief;
import dm.infostate.beliefs.Beliefs;

import org.junit.Assert;
import org.junit.Test;

public class BeliefsTest {

	@Test
	public void testBelieveReplacesByKeyAndNullValues() {
		Beliefs<AgentBelief> b = new Beliefs<>();
		Assert.assertNull(b.getBeliefString("interest"));
		// A numeric value reads back as its string form, 2.0.
		b.believe(new AgentBelief("interest", 2.0));
		Assert.assertEquals("2.0", b.getBeliefString("interest"));
		b.believe(new AgentBelief("interest", "SI"));
		Assert.assertEquals("SI", b.getBeliefString("interest"));
		// TaiChiAgentRules believes a null interest when no filter set one.
		b.believe(new AgentBelief("interest", null));
		Assert.assertNull(b.getBeliefString("interest"));
	}
}
