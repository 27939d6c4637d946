/*
 * Chooses questions with an MDP whose state names hold four underscore-separated fields: previous
 * sentiment, strategy, question number and current sentiment. init loads the MDP, fixes terminal
 * states and utilities, solves it, and seeds beliefs with the pre-initial state. Each update
 * rebuilds the current name from agent beliefs, follows the policy action to the next state, and
 * writes that state's fields and next_question back into beliefs. A name missing from the MDP is
 * replaced by the state with the same question number whose sentiment vector is closest by cosine.
 * setCurrentState writes to informationState, so that must be available before init.
 */
package sys.dm.taichi;

import dm.goals.Goal;
import dm.infostate.beliefs.AgentBelief;
import dm.infostate.beliefs.Beliefs;
import dm.infostate.beliefs.ConversationBelief;
import dm.nlp.Message;
import dm.utils.ml.MDP;
import dm.utils.ml.State;

public class TaiChiAskGoal extends Goal {
    
	MDP mdp;
	String action;
	String nextState;
	String currentState;
	String questionNumber;
	String previousSentiment;
	String currentSentiment;
	String strategy;
	String mdpFileName;
	
    String STATE = "state";
    /**
     * Has four fields like every state name; if no state shares its question number, getNextState
     * moves it to INITIAL_STATE.
     */
    String PRE_INITIAL_STATE = "*_INTRO_0_null";
    String INITIAL_STATE = "*_INTRO_1_SI";
    
	/**
	 * Belief keys shared with the loader's tasks and filters.
	 */
	static String NEXT_QUESTION = "next_question";
	static String PREV_SENTIMENT = "prev_sentiment";
	static String CURRENT_SENTIMENT = "current_sentiment";
	static String STRATEGY = "strategy";
	static String QUESTION_NUMBER = "question_number";
    
    // ////////////////////////////////////////////////////////
	// INIT
	// ////////////////////////////////////////////////////////

	/**
     * Constructor.
     *
     * @param gName the class Id.
     */    	
	public TaiChiAskGoal(String gName) {
		super(gName);
		this.mdpFileName = "data/taichi-agent/sequence_data_mdp.txt";
	}

	public TaiChiAskGoal(String gName, String filename) {
		super(gName);
		this.mdpFileName = filename;
	}
	
    /**
     * Loads the MDP, sets its terminal states, computes utilities and
     * sets the pre-initial state.
     */    	
	@Override
	public void init() {
		
		this.mdp = new MDP();
		this.mdp.loadStates(mdpFileName, -0.4);
		
		this.mdp.getState(INITIAL_STATE).utility = 0.01;
								
		// Terminal flags and utilities are set before computeUtilities, so the solver starts from
		// these values.
		this.mdp.getState("End_CONCL_PRINT_SI").setTerminalState(true);
		this.mdp.getState("End_CONCL_PRINT_SI").utility = -100;
		
		this.mdp.getState("SI_CONCL_PRINT_End").setTerminalState(true);
		this.mdp.getState("SI_CONCL_PRINT_End").utility = 100;
		
		this.mdp.getState("SI_CONCL_PRINT_SI").setTerminalState(true);
		this.mdp.getState("SI_CONCL_PRINT_SI").utility = -100;

		this.mdp.getState("End_CONCL_PRINT_End").setTerminalState(true);
		this.mdp.getState("End_CONCL_PRINT_End").utility = 100;
		
		this.mdp.getState("SI_CONCL_THANKS_End").setTerminalState(true);
		this.mdp.getState("SI_CONCL_THANKS_End").utility = -100;		
		
		this.mdp.computeUtilities(0.001, 0.9);
	
		// Seeds the beliefs prev_sentiment "*", strategy "INTRO", question_number "0" and
		// current_sentiment "null".
		this.setCurrentState(this.PRE_INITIAL_STATE);
	}

    // ////////////////////////////////////////////////////////
	// BDI: BELIEFS
	// ////////////////////////////////////////////////////////
	
    /**
     * Creates a message carrying the next question id, or null when none is believed.
     */    	
	

	public Message createMessage() {
		Beliefs<AgentBelief> ab = this.informationState.getAgentBeliefs();

		Message m=null;

		String nextQuestionID =ab.getBeliefString(NEXT_QUESTION);
        // A null or empty id yields a null message, so nothing is generated this turn.
        if (nextQuestionID != null && !nextQuestionID.isEmpty()) {
			m = new Message("");
			m.setProperty(NEXT_QUESTION, nextQuestionID);
		}		
        
		return m;
	}	
	
    // ////////////////////////////////////////////////////////
	// UPDATE.
	// ////////////////////////////////////////////////////////

    /**
     * Selects the next question to present to the user.
     */    	
	public void update() {

		// Select Question by similarity of the responses 
		String actualSentiment = this.informationState.getAgentBeliefs().getBeliefString("interest");
		this.informationState.getAgentBeliefs().believe(new AgentBelief(CURRENT_SENTIMENT, actualSentiment));
		this.currentState = this.getCurrentState();
		
		
		State s = mdp.getState(currentState);
		
		if(s==null){
			// Falls back to the closest state that shares the question number.
			s = mdp.getState(mostSimilarState(currentState));			
		}
		
		// With a state, the action is its policy and the next state is its transition under that
		// action; without one, the strategy is kept and only the pre-initial state advances.
		this.action = this.getNextAction(s);
		String nextState = this.getNextState(s, this.action);

		//If a next state was found then update
		if(nextState!=null && !nextState.isEmpty()){
			
			this.setCurrentState(nextState);
			// The id is strategy plus question number; "*_INTRO_1_SI" gives "INTRO1" and
			// "SI_CONCL_PRINT_End" gives "CONCLPRINT".
			this.informationState.getAgentBeliefs().believe(new AgentBelief(NEXT_QUESTION, this.strategy + questionNumber));

			if((this.strategy + questionNumber).equals("CONCLPRINT")){
				this.informationState.getConversationBeliefs().believe(new ConversationBelief("status", "status_end"));
			}
		}
		else{
			// With no next state, the conversation ends without a new question.
			this.informationState.getConversationBeliefs().believe(new ConversationBelief("status", "status_end"));
		}
	}
	

	public String getCurrentState(){
		String ps = this.informationState.getAgentBeliefs().getBeliefString(PREV_SENTIMENT);
		String st = this.informationState.getAgentBeliefs().getBeliefString(STRATEGY);
		String qn = this.informationState.getAgentBeliefs().getBeliefString(QUESTION_NUMBER);
		String cs = this.informationState.getAgentBeliefs().getBeliefString(CURRENT_SENTIMENT);
		
		// String concatenation turns a null belief into the text "null".
		return  ps + "_" + st + "_" + qn + "_" + cs;
	}
	public void setCurrentState(String stateName){

		// split drops trailing empty strings, so "a_b_c_" gives three fields and throws.
		String fields[] = stateName.split("_");
		if(fields.length!=4){
			throw new RuntimeException("The MDP State seems malformed:" + stateName);
		}
			
		// Each field is kept both on this object and as a belief, so getCurrentState can rebuild
		// the name next turn.
		this.previousSentiment = fields[0];
		this.strategy = fields[1];
		this.questionNumber = fields[2];
		this.currentSentiment = fields[3];
		
		this.informationState.getAgentBeliefs().believe(new AgentBelief(PREV_SENTIMENT, previousSentiment));
		this.informationState.getAgentBeliefs().believe(new AgentBelief(STRATEGY, strategy));
		this.informationState.getAgentBeliefs().believe(new AgentBelief(QUESTION_NUMBER, questionNumber));
		this.informationState.getAgentBeliefs().believe(new AgentBelief(CURRENT_SENTIMENT, currentSentiment));
	}

	public String getNextAction(State s) {
		if(s!=null)
			return s.pi;
		else 
			return this.strategy;
	}

	public String getNextState(State s, String action) {
		if(s!=null)
			return s.transition(action);
		else 
			if(this.currentState.equals(PRE_INITIAL_STATE))
				return INITIAL_STATE;
			else
				return null;
	}
	
    /**
     * Only states with the same question number compete. Ties go to a state whose strategy appears
     * anywhere in the target name. Returns null when no state shares the question.
     */
    private String mostSimilarState(String target) {

		// Find the most similar state that has the same question
		String fields[] = target.split("_");
		String question = fields[2];
		String strategy = fields[1];
		String mostSim = null;
		// Sentiment values are never negative, so every cosine is at least 0, and starting at -1
		// lets the first candidate win.
		double sim = -1, score;
		String otherFields[], otherQuestion, otherStrategy;
		double targetV[] = this.getStateVector(target);
				
		for (String s : this.mdp.getStates().keySet()) {

			otherFields = s.split("_");
			otherQuestion = otherFields[2];
			otherStrategy = otherFields[1];

			// Similar question
			if (otherQuestion.equals(question)) {
				// Cosine ignores length, so (2,2) and (3,3) tie. For target "I_X_2_NI", the vector
				// is (3,1); "I_X_2_SI" at (3,2) scores about 0.965 and beats "SI_X_2_SI" at (2,2),
				// which scores about 0.894.
				score = cosine(targetV, this.getStateVector(s));
				if(score > sim || (score == sim && target.contains(otherStrategy))){
					mostSim = s;
					sim = score;
				}
			}
		}

		return mostSim;
	}

	public String vec2String(double v[]) {
		String text = "<";
		for (double d : v) {
			text += d + ",";
		}
		// Leaves a trailing comma, for example "<3.0,1.0,>".
		return text + ">";
	}

	public double[] getStateVector(String stateName) {

		String fields[] = stateName.split("_");

		double vec[] = new double[2];
		// Uses only the previous and current sentiment fields; the strategy and question are
		// ignored.
		vec[0] = emo2Value(fields[0]);
		vec[1] = emo2Value(fields[3]);

		return vec;
	}


	public double emo2Value(String emo) {

		if (emo.equals("I"))
			return 3.0;

		if (emo.equals("SI"))
			return 2.0;

		if (emo.equals("NI"))
			return 1.0;

		// "*" counts like SI; any other label, including "null", counts as 0.
		if (emo.equals("*"))
			return 2.0;

		return 0.0;
	}

	public double cosine(double v1[], double v2[]) {

		double num, den;
		num = dot(v1, v2);
		den = norm(v1) * norm(v2);
		// A zero vector gives a zero norm, so a score of 0 is returned instead of dividing by
		// zero.
		if (den == 0.0)
			return 0.0;
		return num / den;
	}

	public double dot(double v1[], double v2[]) {
		double res = 0;
		// Iterates over v1's length, so v2 must be at least as long.
		for (int i = 0; i < v1.length; i++)
			res += v1[i] * v2[i];
		return res;
	}

	public double norm(double v1[]) {
		double res = 0;
		for (double d : v1)
			res += Math.pow(d, 2.0);

		return Math.sqrt(res);
	}
	
	
    /**
     * Tracks the progress of task execution.
     */   	
    public boolean isAchieved() {
		// Always false, so this method never reports the goal as complete.
		return false;
	}
	
	public double getConfidence() {
		return 1d;
	}
	
}
