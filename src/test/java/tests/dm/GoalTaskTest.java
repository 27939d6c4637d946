package tests.dm;

import dm.goals.Goal;
import dm.infostate.InformationState;
import dm.infostate.beliefs.AgentBelief;
import dm.infostate.grounding.Fact;

import org.junit.Assert;
import org.junit.Test;

import sys.dm.hospital.ChitChatGoal;
import sys.dm.taichi.TaiChiAskGoal;

public class GoalTaskTest {

	static Goal start(Goal g, InformationState is) {
		g.setInformationState(is);
		g.init();
		return g;
	}

	@Test
	public void testGoalPerformsFirstIncompleteTask() {
		InformationState is = new InformationState();
		Goal g = start(new ChitChatGoal("chat"), is);
		// The greeting is the first incomplete task: every FindInfoTask waits on its fields.
		Assert.assertEquals("Hi! How are you?", g.execute().getProperty("response"));
		is.getCommonGround().ground(new Fact("asking_for_directions", "true"));
		Assert.assertEquals("Okay. I can direct you. Where are you trying to go?",
				g.execute().getProperty("response"));
		// The destination task, listed before it, is now the first incomplete one.
		is.getCommonGround().ground(new Fact("location", "Pharmacy"));
		Assert.assertEquals("The <location>?", g.execute().getProperty("response"));
	}

	@Test
	public void testTaiChiAskGoalEndsWhereNoStateMatches() {
		InformationState is = new InformationState();
		Goal g = start(new TaiChiAskGoal("ask"), is);
		// Interest before the opening: *_INTRO_0_SI is neither a state nor like one.
		is.getAgentBeliefs().believe(new AgentBelief("interest", "SI"));
		g.update();
		Assert.assertEquals("status_end", is.getISFieldAsString("conversationBeliefs:status"));
	}
}
