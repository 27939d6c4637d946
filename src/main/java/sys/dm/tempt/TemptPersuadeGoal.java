/*
 * Drives a tai chi persuasion dialogue by walking a Markov decision process over question codes.
 * init registers the ask tasks, loads the states from data/mdp.txt, marks the two conclusions as
 * terminal with utilities +1 and -1, computes utilities and then fills the prompt table. On each
 * update the stored state code is read from the common ground. A random interest score may turn it
 * into its negative variant, and the state's policy action picks the next code. That code and its
 * joined prompts are written back for the MDP question task, and createMessage turns the stored
 * response into an outgoing message.
 */
package sys.dm.tempt;

import dm.goals.Goal;
import dm.infostate.beliefs.ConversationBelief;
import dm.nlp.Message;
import dm.tasks.AskConfigurableQuestionTask;
import dm.tasks.AskQuestionTask;
import dm.utils.ml.MDP;

import java.util.HashMap;
import java.util.Properties;

public class TemptPersuadeGoal extends Goal {

	/**
	 * The constructor calls init itself, so the goal has its tasks, solved MDP and prompts as soon
	 * as it is created; TemptAgentLoader builds one, named PersuadeTaiChi.
	 */
	public TemptPersuadeGoal(String name) {
		super(name);
		// Java runs the mdp field initializer after super(name) returns and before this line, so
		// init can load states into it.
		init();
	}

	/**
	 * Holds the question states; init loads them and sets their utilities, and each update reads
	 * them back through getState.
	 */
	MDP mdp = new MDP();

	@Override
	public void update() {
		// The user's last text, grounded into the common ground by TemptRules; null means there is
		// no text to respond to yet.
		String userResponse = informationState.getISFieldAsString("commonGround:text");
		informationState.getISFieldAsString("commonGround:emotion");
		// The code chosen by the previous update, which this method stores under mdp_current_state
		// further down.
		String currentQCode = informationState.getCommonGround().getReference("mdp_current_state");
		
		// With no user text the walk restarts at Start, whatever code was stored, so such a turn
		// never uses a stale state.
		if(userResponse == null){
			currentQCode = "Start";
		}
		
		// For example, stored code Q1EPos with interest 0 is looked up as Q1EPos-, and that
		// state's policy action then decides the next code.
		String q_code = getNextQuestionCode(currentQCode, userResponse);
		// Stored before the terminal check, so the next turn continues from the code just chosen.
		informationState.setISField("commonGround:mdp_current_state", q_code);
		// A conclusion has no prompts and no way on: the dialogue ends, and no question is asked.
		if(mdp.getState(q_code).isTerminalState()){
			informationState.getConversationBeliefs().believe(new ConversationBelief("status", "status_end"));
		}
		// The MDP question task reads this value, because its questionField is mdp_next_question:
		// the prompts of the chosen code, joined by a space.
		informationState.setISField("commonGround:mdp_next_question", String.join(" ", questions.getOrDefault(q_code, new String[0])));
		// Prints the whole information state to standard output on every update.
		System.out.println(informationState.toString());
	}
	
	
	
	
	/**
	 * Interest below 1 switches to the state whose name has a trailing minus, except at Start,
	 * which is never suffixed; the policy action pi of the resulting state is passed to that same
	 * state's transition, and the result is the next code.
	 */
	public String getNextQuestionCode(String currentQCode, String userResponse){
		String state = currentQCode;
		int interest = getInterest(userResponse);
		// low interest moves to the negative variant of the state
		if(interest < 1 && !state.equals("Start")){
			state += "-";
		}
		String action = mdp.getState(state).pi;
		return mdp.getState(state).transition(action);
	}
	
	
	/**
	 * Returns 0 or 1 with equal chance: Math.random is in [0, 1), so times 2 it is in [0, 2), and
	 * floor gives 0 below 1.0 and 1 from 1.0 up; for example 0.73 becomes 1.46 and then 1. The
	 * response text is not read.
	 */
	public int getInterest(String userResponse){
		return (int) Math.floor(Math.random() * 2);
	}
	
	
	
	@Override
	public double getConfidence() {
		return 1.0;
	}

	@Override
	public Message createMessage() {
		String pattern = informationState
				.getISFieldAsString("conversationBeliefs" + ":response");
		Message m = null;
		if (pattern != null && !pattern.isEmpty()) {
			m = new Message("");
			m.setProperty("response", pattern);
		}
		return m;
	}

	@Override
	public void init() {
		Properties askTaiChi = new Properties();
		askTaiChi.setProperty("questionField", "mdp_next_question");
		askTaiChi.setProperty("inFields",
				"conversationBeliefs" + ":finalState");
		askTaiChi.setProperty("outField",
				"conversationBeliefs" + ":response");

		// Its answers go to conversationBeliefs:response, the field createMessage reads.
		AskConfigurableQuestionTask acqt = new AskConfigurableQuestionTask(
				"MDP Question", askTaiChi);

		Properties beginConv = new Properties();
		beginConv
		.setProperty(
				"question",
				"Hi, I am the health guru, how are you?");
		beginConv.setProperty("inFields",
				"conversationBeliefs" + ":text");
		// The greeting's answer goes to conversationBeliefs:start rather than response, so
		// createMessage does not read it.
		beginConv.setProperty("outField",
				"conversationBeliefs" + ":start");

		AskQuestionTask aqt = new AskQuestionTask("Ask Intro", beginConv);

		Properties beginConv2 = new Properties();
		beginConv2
				.setProperty(
						"question",
						"Tai Chi is a Chinese system of slow meditative physical exercise designed for relaxation and balance and health. We will discuss the many benefits of tai chi. \n"
								+ "Let's begin. What aspects of a healthy life do you think are important?");
		beginConv2.setProperty("inFields",
				"conversationBeliefs" + ":text");
		beginConv2.setProperty("outField",
				"conversationBeliefs" + ":response");

		// The introduction and conclusion tasks reuse the name Ask Intro; only their properties
		// set them apart from the greeting task.
		AskQuestionTask aqt2 = new AskQuestionTask("Ask Intro",
				beginConv2);

		Properties conclConv = new Properties();
		conclConv
				.setProperty(
						"question",
						"Well, thanks for talking to me. Would you be interested in learning more about tai chi?\nIf so, The next screen will have an option to print a flyer with a link with tai chi videos. These will visually teach you the exercises of tai chi.  Goodbye.");
		conclConv.setProperty("inFields",
				"conversationBeliefs" + ":text");
		conclConv.setProperty("outField",
				"conversationBeliefs" + ":response");

		AskQuestionTask conc = new AskQuestionTask("Ask Intro",
				conclConv);

		// Tasks are added in the order greeting, introduction, MDP question, conclusion.
		addTask(aqt);
		addTask(aqt2);
		addTask(acqt);
		addTask(conc);
		
		// States come from the relative path data/mdp.txt; the second argument is passed through
		// to loadStates as given.
		mdp.loadStates("data/mdp.txt", -0.04);
		// getState's result is used directly, so both conclusion names must be in the file. Their
		// end utilities and terminal marks are set before computeUtilities runs, so the computed
		// utilities and policies take these values in, and update ends the dialogue when it
		// reaches either one.
		mdp.getState("Conclusion+").utility = 1.0;
		mdp.getState("Conclusion-").utility = -1.0;
		mdp.getState("Conclusion+").setTerminalState(true);
		mdp.getState("Conclusion-").setTerminalState(true);
		// The two arguments are passed to computeUtilities as given.
		mdp.computeUtilities(0.001, 0.9);
		
		// The prompt table is built last, and update needs it before its first lookup because
		// getOrDefault is called on this map.
		initQuestions();
		
	}
	
	/**
	 * Maps a state code to its prompts; the field stays null until initQuestions runs from init.
	 */
	HashMap<String, String[]> questions;
	
	private void initQuestions(){
		// Keys are state codes. Conclusion+ and Conclusion- get no entry, so reaching either one
		// sets mdp_next_question to an empty string through getOrDefault.
		questions = new HashMap<String, String[]>();

		// EXERCISE QUESTIONS: POS EMO, CVY POS
	    questions.put("Q1EPos", 	getQuestions("Keeping in shape can be great for your health. What are your thoughts on maintaining your shape?", 
	    		"Practicing tai chi promotes weight loss, keeping you in good shape. Do you want to hear more about how tai chi helps with weight loss?"));
	    // Codes with a YES suffix are separate keys with their own prompts, looked up only when
	    // the MDP returns that exact code.
	    questions.put("Q1EPosYES", 	getQuestions("Many people make smart choices about their bodies. One preventable cause of   death is obesity. How would you advise other people in this respect?", 
	    		"Did you know that practicing tai chi actively prevents obesity? What do you think about that?"));
	    
	    questions.put("Q2EPos", 	getQuestions("As I'm sure you know, working out is a great way to build muscle. How strong would you say you are now?", 
	    		"Many exercises in tai chi help build muscle, which can make you look fit and in-shape. Did you know that tai chi can be done from the comfort of your own home at any convenient time and it's not strenuous?"));

	    // Q3EPos has three prompts, which update joins with single spaces into one question
	    // string.
	    questions.put("Q3EPos", 	getQuestions("Do you ever wonder about the condition of your heart?", 
	    		"Having a healthy heart  can add years to your life.  What do you think is a good way to take care of your heart?", 
	    		"Do you think you would want to do an exercise like tai chi to help take care of your heart?"));

	    questions.put("Q4EPos", 	getQuestions("Have you ever noticed how some people get stressed out all the time?  How do you take care off the stress in your life?", 
	    		"Did you know that as little as one hour of tai chi can help you deal with stress?"));

	    questions.put("Q5EPos", 	getQuestions("Some people have great memories! Others can't even remember what they had for breakfast. How well would you rate your memory?", 
	    		"Tai chi helps with your cognitive and memory abilities.  What would you be able to do if you had a better memory?"));

	    questions.put("Q6EPos", 	getQuestions("Exercising can have huge lasting benefits.  On average people who exercise live longer than those who don't.  Do you ever feel the need to exercise more?", 
	    		"Tai chi is a great exercise to try, due to its low learning curve. Is learning more about tai chi something you would be interested in?"));

	    questions.put("Q7EPos", 	getQuestions("Having physical activity in your life is one great way to promote happiness and avoid depression.  How happy would you say you currently are?", 
	    		"Practicing tai chi leads to improved happiness and a lower chance of depression. What do you think of that?"));

		// REASON QUESTIONS: POS EMO, CVY POS
	    questions.put("Q1RPos", 	getQuestions("Controlling your weight is beneficial to your health. What do you do to stay healthy?", 
	    		"Well, practicing tai chi promotes weight loss. Would you be interested in learning more about how tai chi helps with weight loss?"));

	    questions.put("Q1RPosYES", 	getQuestions("Did you know that one easy-to-prevent cause of death is to prevent obesity by staying fit? Obesity is the leading preventable causes of death. What do you think of people who make good choices about their bodies?", 
	    		"Did you know that tai chi helps you stay fit by making you do really challenging exercises, but at your own pace? What do you think about that?"));

	    questions.put("Q2RPos", 	getQuestions("When you consider muscular strength; Do you think of yourself as strong",
	    		"Many tai chi exercises help build muscle mass.  You can do it from the comfort of your own home at a time that's convenient for you.  Would you like me to tell you more about it?"));
	    		// Q2RPosYES holds a single prompt, so its question string is that prompt
	    		// unchanged.
	    		questions.put("Q2RPosYES", getQuestions("Did you know that each position in tai chi exercises your upper and lower body strength with gentle movements and positions that target muscle groups?"));

	    questions.put("Q3RPos", 	getQuestions("Did you know that you can lower your risk of heart disease, which is the leading cause of death in the USA?  What do you think you need to do to have a healthier heart?",
	    		"Actually, practicing tai chi leads to a lower risk of developing heart disease.  Do you think you would do an exercise like tai chi to help take care of your heart?"));

	    questions.put("Q4RPos", 	getQuestions("There are many different ways to remain calm and prevent stress and anxiety. How well do you control stress in your life?",
	    		"Did you know that as little as one hour of tai chi can decrease stress and anxiety. Do you think this could be useful in your everyday life?"));

	    questions.put("Q5RPos", 	getQuestions("Some people are good at memorization when taking exams.  How would you rate your memory abilities?",
	    		"Tai chi actually increases blood flow to the brain, which improves cognitive and memory function.   Do you think this could help you?"));

	    questions.put("Q6RPos", 	getQuestions("Even slight exercise can have huge lasting results.  Did you know that people who exercise just 15 minutes a day have a 14% lower mortality rate?  What are your thoughts on exercise?",
	    		"Is a tai chi exercise session something you would consider trying?"));

	    questions.put("Q7RPos", 	getQuestions("You know that your mind is important for your overall health. Keeping depression under control can affect your health in a very positive way. Is that something you have considered?",
	    		"Tai chi helps you focus on the balance of your mind and body has been shown to lower rates of depression. Do you think this is something that can help you?"));
	    		
	    // REASON QUESTIONS: NEG EMO, CVY NEG
	    
	    questions.put("Q1RNeg", 	getQuestions("Failing to control your weight is detrimental to your health. What  do you wish you'd  do to be more healthy?",
	    		"Practicing tai chi has shown to promotes weight loss. Do you want to hear more about how tai chi helps with weight loss?"));

	    // The negative reason codes mirror the positive ones, with Neg in place of Pos in the key.
	    questions.put("Q1RNegYES", 	getQuestions("Did you know that obesity is the leading cause of preventable death worldwide? Why do you think people do things that are not good for their bodies?",
	    		"Did you know that inactivity leads to having a high body mass index? Tai chi helps you stay fit.  What do you think about that?"));

	    questions.put("Q2RNeg", 	getQuestions("When you consider muscular strength; Do you think of yourself as weak?",
	    		"Many tai chi exercises help build and maintain muscle mass.  You can do it from the comfort of your own home at a time that's convenient for you. Would you like me to tell you more about it"));
	    		questions.put("Q2RNegYES", getQuestions("Did you know that each position in tai chi exercises your upper and lower body strength with gentle movements and positions that target muscle groups"));

	    questions.put("Q3RNeg", 	getQuestions("Heart disease is the leading cause of death in the USA.  What do you think your risk of getting heart disease is? What do you think you need to do to have a healthier heart?",
	    		"Actually, practicing tai chi can lead to a substantially lower risk of developing heart disease.  Do you think you would do an exercise like tai chi to help take care of your heart?"));

	    questions.put("Q4RNeg", 	getQuestions("Stress and anxiety can be hard to control. How much stress do you have in your life?",
	    		"Did you know that as little as one hour of tai chi can decrease stress and anxiety. Do you think this could be useful in your everyday life?"));

	    questions.put("Q5RNeg", 	getQuestions("Some people have trouble with all the memorization when taking exams.  How would you rate your memory?",
	    		"Tai chi actually increases blood flow to the brain, which improves cognitive memory and cognitive function.   Do you think this could help you?"));

	    questions.put("Q6RNeg", 	getQuestions("Not exercising is detrimental to your health.  Did you know that people who do not exercise have a higher mortality rate?  What are your thoughts on exercise?",
	    		" Tai chi is great way to meet the exercise requirements for a healthy lifestyle. Is a tai chi exercise session something you would consider trying?"));

	    questions.put("Q7RNeg", 	getQuestions("Depression can have a negative effect on your health. Your mind is important to your overall health. Is that something that worries you?",
	    		"Tai chi helps you focus on the balance of your mind and body. Do you think this is something that can help you?"));

		// EXERCISE QUESTIONS: NEG EMO, CVY NEG
	    
	    questions.put("Q1ENeg",   	getQuestions("Letting go of your weight can be bad for your health.  What are your thoughts on people who don't maintain their shape?",
	    		"Practicing tai chi promotes weight loss so you don't have to worry about being out of shape. Do you want to hear more about how tai chi helps with weight loss?"));

	    // The negative exercise codes follow the same pattern, so every Pos key above has a
	    // matching Neg key.
	    questions.put("Q1ENegYES",  getQuestions("As you probably know, a lot of people make poor decisions about their physical health. Obesity related disease kill tons of people every year. What do you do to prevent this for yourself?",
	    		"Did you know that practicing tai chi actively prevents obesity? What do you think about that?"));

	    questions.put("Q2ENeg",   	getQuestions("Some people don't work out.  And if you don't, you will get weaker over time. How weak would you say you are now?",
	    		"Many of the exercises in tai chi reverse muscle loss, which makes people look more fit.  Did you know that tai chi can be done from the comfort of your own home at any convenient time and it's not strenuous?"));

	    questions.put("Q3ENeg",   	getQuestions("Do you ever worry about the condition of your heart?",
	    		"Heart disease can cut years off your life.  What do you think is a good way to take care of your heart?",
	    		"Do you think you would do an exercise like tai chi to help take care of your heart?"));

	    questions.put("Q4ENeg",   	getQuestions("Lots of people get stressed out in their everyday life. How do you deal with the stress you have?",
	    		"Did you know that as little as one hour of tai chi can help you deal with stress?"));

	    questions.put("Q5ENeg",   	getQuestions("Most people aren't very good at memorization. Just think of how many people can't even remember what they had for breakfast! How bad would you rate your memory?",
	    		"Tai chi helps with your cognitive and memory abilities.  How do you see yourself improving those average skills?"));

	    questions.put("Q6ENeg",   	getQuestions("A lack of exercise can have huge negative results.  On average people who don't exercise die younger than those who do.  Do you ever feel the need to exercise more?",
	    		"Tai chi is a great exercise to try, due to it's low learning curve. Is learning more about tai chi something you would be interested in?"));

	    questions.put("Q7ENeg",   	getQuestions("A lack of physical activity can lead to unhappiness and depression.  How prone to depression are you?",
	    		"Not getting proper physical exercise like that found in tai chi can lead to depression and unhappiness. What do you think of that?"));


	}
	
	/**
	 * Varargs bundle the prompts into an array, which is returned as passed, with no copy, and
	 * stored in the map.
	 */
	private String[] getQuestions(String ...args){
		return args;
	}
	
}
