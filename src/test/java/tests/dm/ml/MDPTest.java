/*
 * Tests the Markov decision process loaded from a sequence data file with -0.4 passed to
 * loadStates. setUp then sets the start state's utility and marks five conclusion states terminal
 * with fixed utilities. The tests cover transition probability lookup, reward lookup, that
 * computeUtilities sets a policy, replacing states by name, and two small hand-built processes
 * whose utilities can be worked out by hand.
 */
package tests.dm.ml;

import dm.utils.ml.MDP;
import dm.utils.ml.State;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class MDPTest {

	MDP mdp;
	
	@Before
	public void setUp() throws Exception {
		mdp = new MDP();
		mdp.loadStates("data/taichi-agent/sequence_data_mdp.txt", -0.4);
		mdp.getState("*_INTRO_1_SI").utility = 0.01;
		// Two of these terminal states get +100 and three get -100, all fixed before
		// computeUtilities runs.
		mdp.getState("End_CONCL_PRINT_SI").setTerminalState(true);
		mdp.getState("End_CONCL_PRINT_SI").utility = -100;
		mdp.getState("SI_CONCL_PRINT_End").setTerminalState(true);
		mdp.getState("SI_CONCL_PRINT_End").utility = 100;
		mdp.getState("SI_CONCL_PRINT_SI").setTerminalState(true);
		mdp.getState("SI_CONCL_PRINT_SI").utility = -100;
		mdp.getState("End_CONCL_PRINT_End").setTerminalState(true);
		mdp.getState("End_CONCL_PRINT_End").utility = 100;
		mdp.getState("SI_CONCL_THANKS_End").setTerminalState(true);
		mdp.getState("SI_CONCL_THANKS_End").utility = -100;
	}

	@Test
	public void testGetTransition() {
		State s = mdp.getState("SI_RP_2A_NI");
		State sp = mdp.getState("NI_RP_2B_SI");
		double t = mdp.getTransition(s, "RP", sp);
		Assert.assertTrue(t == .75);
	}
	
	@Test
	public void testGetReward() {
		State s = mdp.getState("SI_RP_2A_NI");
		State sp = mdp.getState("NI_RP_2B_SI");
		mdp.getReward(s, "RP", sp);
	}
	
	@Test
	public void testComputeUtilities() {
		Assert.assertTrue(mdp.getState("*_INTRO_1_SI").pi == null);
		// The start state has no policy until computeUtilities runs. The second argument is the
		// discount, 0.9, as the -1 / (1 - 0.9) bound in the loop test shows.
		mdp.computeUtilities(0.05, .9);
		Assert.assertTrue(mdp.getState("*_INTRO_1_SI").pi != null);
	}
	
	@Test
	public void testAddState() {
		mdp.computeUtilities(0.05, .9);
		Assert.assertTrue(mdp.getState("SI_RP_1A_NI") == null);
		State s = new State("SI_RP_1A_NI"); 
		s.pi = "RP";
		mdp.addState(s);
		Assert.assertEquals(mdp.getState("SI_RP_1A_NI").pi, "RP");
		// After computeUtilities this existing state has a policy. Adding a fresh State with the
		// same name replaces it, so its pi is back to null.
		Assert.assertTrue(mdp.getState("SI_RP_1A_SI").pi != null);
		State p = new State("SI_RP_1A_SI"); 
		mdp.addState(p);
		Assert.assertTrue(mdp.getState("SI_RP_1A_SI").pi == null);
	}
	
	@Test
	public void testGetState() {
		Assert.assertTrue(mdp.getState("SI_RP_1A_NI") == null);
		Assert.assertTrue(mdp.getState("*_INTRO_1_SI") != null);
	}

	@Test
	public void testComputeUtilitiesStopsOnTheLargestChange() {
		// Utilities fall here: a loop with reward -1 goes toward -1 / (1 - 0.9) = -10.
		MDP loop = new MDP();
		State s = new State("loop");
		s.addTransAndReward("stay", "loop", 1.0, -1.0);
		loop.addState(s);
		loop.computeUtilities(0.05, .9);
		// Starting from 0, each sweep gives U = -1 + 0.9U, so U_n = -10(1 - 0.9^n). Falling below
		// -9 needs 0.9^n < 0.1, which first holds at n = 22 (0.9^22 ≈ 0.098).
		Assert.assertTrue(s.utility < -9);
	}

	@Test
	public void testComputeUtilitiesOverSuccessorsWithNoWayOn() {
		MDP m = new MDP();
		State a = new State("a");
		a.addTransAndReward("go", "b", 0.5, 0);
		a.addTransAndReward("go", "undeclared", 0.5, 0);
		a.addTransAndReward("stay", "a", 1.0, 0);
		State b = new State("b");
		b.utility = 10;
		m.addState(a);
		m.addState(b);
		m.computeUtilities(0.05, .9);
		// b has no action: it keeps its utility and takes no policy; the undeclared successor adds nothing.
		Assert.assertEquals(10, b.utility, 0);
		Assert.assertNull(b.pi);
		Assert.assertEquals("go", a.pi);
		// With zero rewards, "go" gives 0.9 × (0.5 × 10 + 0.5 × 0) = 4.5. That beats "stay" at 0.9
		// × 4.5 = 4.05, so "go" becomes the policy.
		Assert.assertEquals(4.5, a.utility, 1e-9);
	}
}
