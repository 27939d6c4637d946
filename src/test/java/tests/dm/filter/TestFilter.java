/*
 * Exercises message and information-state filters one at a time. Each test builds a filter from a
 * Properties object made by props, feeds it a Message or InformationState, and checks the
 * properties or fields it writes. The SQL and policy tests first write their input files into a
 * per-test temporary folder. The random classifiers are sampled repeatedly, and only the range of
 * their outputs is checked.
 */
package tests.dm.filter;

import dm.filter.info_state.DummyNextQuestionClassifier;
import dm.filter.info_state.MDPInformationStateFilter;
import dm.filter.message.ClassifierFilter;
import dm.filter.message.GreetingMessageFilter;
import dm.filter.message.RegExpFilter;
import dm.filter.message.SQLMessageFilter;
import dm.infostate.InformationState;
import dm.nlp.Message;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sys.dm.taichi.TaiChiEmotionDetectionFilter;

public class TestFilter {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Pairs alternate arguments as key and value; an odd count makes the last key read past the
	 * array and throw.
	 */
	static Properties props(String... keysAndValues) {
		Properties p = new Properties();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			p.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		}
		return p;
	}

	@Test
	public void testInitOnlyWithAllMandatoryFields() {
		// Without a regexp the filter is left uninitialised, so getInputField stays null even
		// though inputField was given.
		RegExpFilter f = new RegExpFilter("r", props("inputField", "text", "outputFields", "a", "outputValues", "b"));
		Assert.assertNull(f.getInputField());
		f = new RegExpFilter("r", props("inputField", "text", "regexp", "x", "outputFields", "a", "outputValues", "b"));
		Assert.assertEquals("text", f.getInputField());
	}

	@Test
	public void testSQLMessageFilterBindsTheInputValue() throws Exception {
		File db = folder.newFile("cities.db");
		// Needs an SQLite JDBC driver on the classpath; try-with-resources closes the statement
		// and connection before the filter is built.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath());
				Statement s = c.createStatement()) {
			s.executeUpdate("CREATE TABLE city (name TEXT, state TEXT)");
			s.executeUpdate("INSERT INTO city VALUES ('Chicago', 'Illinois'), ('Boston', 'Massachusetts')");
		}
		SQLMessageFilter f = new SQLMessageFilter("sql", props("source", db.getPath(), "query",
				"SELECT state FROM city WHERE name = ?", "inputField", "city", "outputField", "state"));
		Message m = new Message("I live in Boston");
		m.setProperty("city", "Boston");
		Assert.assertEquals("Massachusetts", f.processFilter(m).getProperty("state"));

		Message none = new Message("hello");
		// A message without the city property comes back with only its text and no state entry.
		Assert.assertEquals("{text=hello}", f.processFilter(none).toString());
	}

	@Test
	public void testMDPInformationStateFilterGivesThePolicyAction() throws Exception {
		File model = folder.newFile("model.txt");
		// With this model S_RP_1 yields CONCL, and a state the model lacks yields RP, the action
		// on the *_INTRO_Intro line.
		Files.write(model.toPath(), ("2\n*_INTRO_Intro\nS_RP_1\n"
				+ "*_INTRO_Intro\tRP\tS_RP_1\t1.0\n"
				+ "S_RP_1\tCONCL\tS_RP_1\t1.0\n").getBytes());
		MDPInformationStateFilter f = new MDPInformationStateFilter("mdp",
				props("inputField", "state", "outputField", "action", "source", model.getPath()));
		InformationState is = new InformationState();
		// The filter reads its inputField and writes its outputField under agentBeliefs.
		is.setISField("agentBeliefs:state", "S_RP_1");
		Assert.assertEquals("CONCL", f.processFilter(is).getISFieldAsString("agentBeliefs:action"));
		is.setISField("agentBeliefs:state", "unknown");
		Assert.assertEquals("RP", f.processFilter(is).getISFieldAsString("agentBeliefs:action"));
	}

	@Test
	public void testRandomFilters() {
		ClassifierFilter c = new ClassifierFilter("c", props("inputField", "text", "outputField", "emotion"));
		DummyNextQuestionClassifier d = new DummyNextQuestionClassifier("d", props("outputField", "next"));
		InformationState is = new InformationState();
		// Both classifiers return random picks, so 50 draws check only that each result is in the
		// allowed set: 0.0, 1.0 or 2.0 for the category, and an id from 1 to 4.
		for (int i = 0; i < 50; i++) {
			String category = c.processFilter(new Message("hi")).getProperty("emotion");
			Assert.assertTrue(category, category.matches("[012]\\.0"));
			String id = d.processFilter(is).getISFieldAsString("conversationBeliefs:next");
			Assert.assertTrue(id, id.matches("[1-4]"));
		}
	}

	@Test
	public void testGreetingMessageFilter() {
		// input names the text property, output gets the flag, value gets the greeting text and
		// mood gets the mood word.
		GreetingMessageFilter f = new GreetingMessageFilter("g",
				props("input", "text", "output", "greeting_recognized", "value", "greeting", "mood", "mood"));
		Message m = f.processFilter(new Message("Good morning"));
		Assert.assertEquals("true", m.getProperty("greeting_recognized"));
		Assert.assertEquals("Good morning", m.getProperty("greeting"));
		m = f.processFilter(new Message("HELLO, I am tired"));
		// Matching ignores case, but the stored greeting keeps the spelling from the message.
		Assert.assertEquals("HELLO", m.getProperty("greeting"));
		Assert.assertEquals("tired", m.getProperty("mood"));
		// Words are matched whole: "this" holds no greeting.
		m = f.processFilter(new Message("this is fine"));
		Assert.assertNull(m.getProperty("greeting"));
		Assert.assertEquals("fine", m.getProperty("mood"));
	}

	@Test
	public void testTaiChiInterestIsTheTagAndTheVerdictBesideIt() {
		TaiChiEmotionDetectionFilter f = new TaiChiEmotionDetectionFilter("interest",
				props("inputField", "text", "outputField", "interest"), "data/testDocs/");
		// Text after @ is the tag and goes to outputField, while the classifier's verdict goes to
		// outputField with true appended.
		Message m = f.processFilter(new Message("i would like that very much@NI"));
		Assert.assertEquals("NI", m.getProperty("interest"));
		Assert.assertEquals("I", m.getProperty("interesttrue"));
		// With no tag, both properties hold the verdict.
		m = f.processFilter(new Message("no way"));
		Assert.assertEquals("SI", m.getProperty("interest"));
		Assert.assertEquals("SI", m.getProperty("interesttrue"));
		// Built without a path, it trains on the shipped data/testDocs.
		f = new TaiChiEmotionDetectionFilter("interest", props("inputField", "text", "outputField", "interest"));
		Assert.assertEquals("SI", f.processFilter(new Message("no way")).getProperty("interesttrue"));
	}
}
