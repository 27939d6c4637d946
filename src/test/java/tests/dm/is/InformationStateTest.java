/*
 * Checks how InformationState routes space:key addresses to agentBeliefs, commonGround and
 * conversationBeliefs, and what happens with unknown spaces, missing colons and null values.
 */
package tests.dm.is;

import dm.infostate.InformationState;

import org.junit.Assert;
import org.junit.Test;

public class InformationStateTest {

	@Test
	public void testFieldAddresses() {
		InformationState is = new InformationState();
		// The part before the colon picks the store, and the rest is the key inside it.
		is.setISField("agentBeliefs:next_question", "INTRO1");
		is.setISField("commonGround:city", "Chicago");
		is.setISField("conversationBeliefs:response", "Hello");
		Assert.assertEquals("INTRO1", is.getAgentBeliefs().getBeliefString("next_question"));
		Assert.assertEquals("Chicago", is.getCommonGround().getReference("city"));
		Assert.assertEquals("Hello", is.getConversationBeliefs().getBeliefString("response"));
		Assert.assertEquals("Chicago", is.getISFieldAsString("commonGround:city"));
		// Each space is its own: the same key elsewhere is absent.
		Assert.assertNull(is.getISFieldAsString("agentBeliefs:city"));
		Assert.assertNull(is.getISFieldAsString("commonGround:response"));
	}

	@Test
	public void testUnknownAddressesAndNullValues() {
		InformationState is = new InformationState();
		// userBeliefs is not a recognised space and the next address has no colon, so neither
		// write can be read back.
		is.setISField("userBeliefs:city", "Chicago");
		is.setISField("conversationBeliefsmood", "fine");
		Assert.assertNull(is.getISFieldAsString("userBeliefs:city"));
		Assert.assertNull(is.getISFieldAsString("conversationBeliefsmood"));
		is.setISField("commonGround:question", null);
		Assert.assertNull(is.getISFieldAsString("commonGround:question"));
		// A null value is still stored under its key, as toString shows.
		Assert.assertTrue(is.toString().contains("question=null"));
	}
}
