/*
 * Builds a single QueryTask at construction that writes into agentBeliefs:nextQuestionID. getTasks
 * returns the stored list itself, so callers share and can change it.
 */
package sys.dm.taichi;

import dm.tasks.QueryTask;
import dm.tasks.Task;

import java.util.ArrayList;
import java.util.Properties;

public class TaiChiAskGoalTasks {
	
	private ArrayList<Task> tasks = new ArrayList<Task>();
	
    public TaiChiAskGoalTasks() {
    	this.init();
    }
    
    // ///////////////////////////////////////////////////////////
    // INIT TASKS
    // ///////////////////////////////////////////////////////////

	public void init() {

		Properties props = null;

		String agent = "agentBeliefs";

		// Task for asking the next question
		props = new Properties();
		props.setProperty("query", "true");
		// The field name is built from TaiChiAgentLoader.NEXT_Q_ID, not next_question.
		props.setProperty("outputField", agent+":"+TaiChiAgentLoader.NEXT_Q_ID);
		tasks.add(new QueryTask("AskQuestion", props)); 

	}
	
    // ///////////////////////////////////////////////////////////
    // GETTERS
    // ///////////////////////////////////////////////////////////
	
	public ArrayList<Task> getTasks() {
		return this.tasks;
	}
}
