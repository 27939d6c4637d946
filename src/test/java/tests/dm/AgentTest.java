/*
 * Runs each agent end to end as a console user would. output swaps System.in for the joined user
 * lines and System.out for a buffer, runs the job and splits what was printed into lines. run
 * passes an Agent's execute through it, and replies drops lines shaped like state dumps. Agents
 * stop once the dialogue is over, so fewer replies than user lines is expected.
 */
package tests.dm;

import dm.utils.ml.MDP;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

import sys.dm.Agent;
import sys.dm.eliza2.ElizaAgent;
import sys.dm.hospital.HospitalAgent;
import sys.dm.taichi.TaiChiAgent;
import sys.dm.tempt.TemptAgent;
import sys.dm.tempt.TemptPersuadeGoal;
import tests.dm.citydialogue.CityAgent;
import tests.dm.find_name.FindNameAgent;
import tests.dm.ghd_dialogue.GHDAgent;

/**
 * Each agent runs as its users start it: the user's lines on standard input, the replies read
 * from standard output.
 */
public class AgentTest {

	/**
	 * @return The lines printed on standard output while the job runs on the user's lines.
	 */
	static List<String> output(Runnable job, String... userLines) {
		// The real streams are kept so finally restores them even when the job throws; otherwise
		// later tests would read and print through these buffers.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Once the joined lines are used up, readLine returns null, which ends Agent.execute's
		// loop even if the dialogue never ends.
		System.setIn(new ByteArrayInputStream((String.join("\n", userLines) + "\n").getBytes()));
		System.setOut(new PrintStream(buffer, true));
		try {
			job.run();
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// \R matches any line break, so \r\n output splits the same way; empty output still gives
		// one empty string.
		return Arrays.asList(buffer.toString().split("\\R"));
	}

	static List<String> run(Agent agent, String... userLines) {
		return output(agent::execute, userLines);
	}

	/**
	 * @return The replies among the lines: the agents' own dumps of messages and information
	 *         states left out.
	 */
	static List<String> replies(List<String> out) {
		List<String> r = new ArrayList<>();
		for (String line : out) {
			// A line is dropped when empty, when it holds '=' as in a Properties or belief dump,
			// or when it starts like an InformationState dump header.
			if (!line.isEmpty() && !line.contains("=") && !line.matches("(InformationState|\\w*Beliefs:|commonGround:|Namespace \\[).*")) {
				r.add(line);
			}
		}
		return r;
	}

	@Test
	public void testCityAgent() {
		// Once the Chicago reply is given, 'thanks' returns null and ends the dialogue, as DMTest
		// shows, so 'I live in Mumbai' is never read.
		Assert.assertEquals(Arrays.asList("Hello, Which city are you from?", "Hello, Which city are you from?",
				"Chicago is a nice city to live."),
				run(new CityAgent(), "I don't know", "I live in Chicago", "thanks", "I live in Mumbai"));
	}

	@Test
	public void testFindNameAgent() {
		Assert.assertEquals(Arrays.asList("What's your name?", "What's your name?", "Nice to meet you Bob"),
				replies(run(new FindNameAgent(), "hello there", "My name is Bob")));
	}

	@Test
	public void testHospitalAgent() {
		Assert.assertEquals(Arrays.asList("Hi! How are you?", "Hi! How are you?", "Good to hear! How can I help you?",
				"The Cafeteria?", "Ok. I can help you get to Cafeteria. This is the way you should go... ",
				" Take the elevator to the basement. You will find the Cafeteria there."),
				run(new HospitalAgent(), "I am fine", "Hello, I am fine", "Where is the Cafeteria?", "Yes"));
	}

	@Test
	public void testTaiChiAgent() {
		String[] lines = new String[12];
		Arrays.fill(lines, "that sounds nice");
		lines[1] = "no@NI";
		List<String> out = run(new TaiChiAgent(), lines);
		// Question ids along the MDP file; the program ends right after CONCLPRINT, lines unread.
		Assert.assertEquals("INTRO1", out.get(0));
		Assert.assertEquals("RP1A", out.get(1));
		Assert.assertEquals("CONCLPRINT", out.get(out.size() - 1));
		// indexOf returns the first match, so equality with the last index means CONCLPRINT
		// appears only once, at the end.
		Assert.assertEquals(out.size() - 1, out.indexOf("CONCLPRINT"));
		Assert.assertTrue(out.size() < lines.length);
	}

	@Test
	public void testTemptAgent() {
		String[] lines = new String[20];
		Arrays.fill(lines, "yes");
		List<String> out = replies(run(new TemptAgent(), lines));
		// No reply to the opening, a question's prompts for each line, none at the conclusion.
		Assert.assertTrue(out.size() >= 1 && out.size() < lines.length);
		for (String reply : out) {
			// Each reply must exceed 40 characters and hold no match for Q, a digit, then E or R.
			Assert.assertTrue(reply, reply.length() > 40 && !reply.matches(".*Q\\d[ER].*"));
		}
		// The user's interest is drawn as 0 or 1, so both the plain and the "-" states are walked.
		TemptPersuadeGoal goal = new TemptPersuadeGoal("persuade");
		Set<Integer> drawn = new HashSet<>();
		// A hundred draws make it very likely that both values show up when both are possible.
		for (int i = 0; i < 100; i++) {
			drawn.add(goal.getInterest("yes"));
		}
		Assert.assertEquals(new HashSet<>(Arrays.asList(0, 1)), drawn);
	}

	@Test
	public void testGHDAgent() {
		List<String> out = run(new GHDAgent(), "Hello", "How can I contact you?", "when do you open", "where are you", "bye",
				"how much");
		Assert.assertEquals(5, out.size());
		Assert.assertEquals("Hello. I am Smart Dialogue System.", out.get(0));
		Assert.assertEquals("How may I help you", out.get(1));
		// Answers are checked by prefix only, so their full text can change.
		Assert.assertTrue(out.get(2).startsWith("To contact us"));
		Assert.assertTrue(out.get(3).startsWith("Our opening hours"));
		Assert.assertTrue(out.get(4).startsWith("You will find us"));
	}

	@Test
	public void testElizaAgent() {
		Assert.assertEquals(Arrays.asList("Hello. I am Eliza.", "What's your name?",
				"Did you greet? well, yes. Did you give me your name? well yes"),
				run(new ElizaAgent(), "Hello", "I am Kate", "bye", "Hello again"));
	}

	@Test
	public void testMDPMain() {
		List<String> out = output(() -> MDP.main(new String[0]));
		// The flag is static, so it is reset after main.
		MDP.debug = false;
		Assert.assertTrue(out.contains("[13:0.0:null]\t[23:0.0:null]\t[33:0.0:null]\t[43:1.0:null]\t"));
		Assert.assertTrue(out.stream().anyMatch(l -> l.matches("\\[13:0\\.\\d+:RIGHT\\]\t.*")));
		// Only lines from the last "MDP" line on are searched; without such a line lastIndexOf
		// gives -1 and subList throws.
		List<String> solved = out.subList(out.lastIndexOf("MDP"), out.size());
		Assert.assertTrue(solved.contains("[Conclusion+:1.0:null]"));
		Assert.assertTrue(solved.stream().anyMatch(l -> l.matches("\\[Start:.*:(exercise|reason)\\]")));
	}
}
