/*
 * Builds the pipelines the dialogue manager runs for this agent: understanding filters that label
 * user text with an interest value and a goodbye flag, generation filters keyed on the
 * next-question id, one information-state filter, and one question-asking goal. The field-name
 * constants connect these stages. The goal's task and TaiChiAskGoal.update write next_question
 * into agent beliefs, and both generation filters read that same field to produce text. The static
 * paths name the MDP sequence file, the question database and the emotion training folder.
 */
package sys.dm.taichi;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.filter.message.FormatMessageFilter;
import dm.filter.message.RegExpFilter;
import dm.filter.message.SQLMessageFilter;
import dm.goals.Goal;
import dm.loader.Loader;
import dm.tasks.QueryTask;

import java.util.ArrayList;
import java.util.Properties;

public class TaiChiAgentLoader extends Loader {

	// ////////////////////////////////////////////////////////
	// FIELD NAMES.
	// ////////////////////////////////////////////////////////
	
	public static final String CURRENT_SENTIMENT="current_sentiment";
	public static final String TEXT = "text";
	public static final String INPUT_FIELD = "inputField";
	public static final String GOODBYE_TEXT = "goodbye-text";	
	public static final String IS_GOODBYE = "is-goodbye";
	public static final String INTEREST = "interest";
	public static final String RESPONSE = "response";
	public static final String NEXT_Q_ID = "nextQuestionID";
	public static final String NEXT_ACTION = "next_action";
	public static final String CURRENT_STATE = "current_state";
	public static final String PREVIOUS_SENTIMENT = "previous sentiment";
	
	/**
	 * These paths are not final, so they can be reassigned before the matching load method runs;
	 * MDP_FILENAME is handed to TaiChiAskGoal in loadGoals.
	 */
	public static String MDP_FILENAME = "data/taichi-agent/sequence_data_mdp.txt";
	public static String QUESTIONS_DB_FILENAME = "data/taichi-agent/questions.db";
	public static String EMOTION_TRAINING_FILENAME = "data/testDocs/";

	
	// ////////////////////////////////////////////////////////
	// LOADER.
	// ////////////////////////////////////////////////////////

	/**
     * Constructor
     *
     * @param configFile not implemented.
     */    	
	public TaiChiAgentLoader(String configFile) {
		super(configFile);
	}
	
    /**
     * Loads Filters used to detect Intentions messages from the user.
     *
     * @return a List of Intention Filters.
     */    	
	
	public ArrayList<MessageFilter> loadNluFilters() {
		ArrayList<MessageFilter> list = new ArrayList<MessageFilter>();

		// FILTERS FOR SPEECH RECOGNITION OUTPUT
		Properties props = null;
		MessageFilter end;

		// EndOfConversation
		props = new Properties();
		props.setProperty(INPUT_FIELD, TEXT);
		// A match anywhere in the text field sets is-goodbye to the value goodbye-text.
		props.setProperty("regexp",	"(bye|adios|see y|see u)");
		props.setProperty("outputFields", IS_GOODBYE);
		props.setProperty("outputValues", GOODBYE_TEXT);
		
		Properties properties = new Properties();
		properties.setProperty(INPUT_FIELD, TEXT);
		properties.setProperty("outputField", INTEREST);
		
		// Reads text and writes interest; the classifier is trained from EMOTION_TRAINING_FILENAME
		// when the filter is built, and the filter is added to the list ahead of the goodbye
		// filter.
		MessageFilter emotionDetection =  new TaiChiEmotionDetectionFilter("Interest", properties, EMOTION_TRAINING_FILENAME);
		list.add(emotionDetection);		
		
		end = new RegExpFilter("EndOfConversation", props);
		list.add(end);

		return list;
	}


	/**
     * Loads Filters used to generate language.
     *
     * @return a List of NLG Filters.
     */    	
	public ArrayList<MessageFilter> loadNlgFilters() {
		ArrayList<MessageFilter> list = new ArrayList<MessageFilter>();
		Properties props = null;

		//Get formatter and db filters
		MessageFilter formatFilter;
		props = new Properties();
		// Both generation filters take the next_question id as input and write text.
		props.setProperty("inField", TaiChiAskGoal.NEXT_QUESTION);
		props.setProperty("outField", TEXT);
		formatFilter = new FormatMessageFilter("Format Filter", props);
		list.add(formatFilter);
		
		MessageFilter sqlFilter;
		props = new Properties();
		props.setProperty("source", QUESTIONS_DB_FILENAME);
		// The SQL filter looks the id up in the question table of QUESTIONS_DB_FILENAME.
		props.setProperty("query", "SELECT * FROM question WHERE id='?'");
		props.setProperty("inputField", TaiChiAskGoal.NEXT_QUESTION);
		props.setProperty("outputField", TEXT);
		sqlFilter = new SQLMessageFilter("SQL Filter", props);
		list.add(sqlFilter);
		
		return list;
	}
	
	
	/**
     * Loads Filters applied to the information state.
     *
     * @return a List of Information State Filters.
     */    	
	public ArrayList<InformationStateFilter> loadISFilters(String filterAgent) {
		ArrayList<InformationStateFilter> list = new ArrayList<InformationStateFilter>();

		// This filter returns the information state unchanged; the filterAgent argument is not
		// read.
		InformationStateFilter rules = new TaiChiCustomInformationStateFilter("Cleanup Rules");
		list.add(rules);		

		return list;
	}


    /**
     * Loads the goals that the agent will add depending on the conversation. 
     *
     * @return the list of agent's goals.
     */    	
	public ArrayList<Goal> loadGoals() {
		ArrayList<Goal> list = new ArrayList<Goal>(); 

		// The goal loads its MDP from MDP_FILENAME when init runs.
		Goal tcGoal = new TaiChiAskGoal("QuesitonAsking", MDP_FILENAME);
		Properties props = null;

		// Task for asking questions
		props = new Properties();
		props.setProperty("query", "true");
		// Writes into agentBeliefs:next_question, the belief that TaiChiAskGoal.createMessage
		// reads.
		props.setProperty("outputField", "agentBeliefs:" + TaiChiAskGoal.NEXT_QUESTION);
		tcGoal.addTask(new QueryTask("AskQuestion", props)); 
		
		list.add(tcGoal);

		return list;
	}		
}
