/*
 * Base for a goal made of an ordered task list, each task checked against the stored information
 * state. execute runs update, then processTasks, then the subclass's createMessage. processTasks
 * updates every task and performs the first incomplete one. If none is left, it marks the goal
 * finished. The task list is created by the first addTask call.
 */
package dm.goals;

import dm.infostate.InformationState;
import dm.logger.DMLogger;
import dm.nlp.Message;
import dm.tasks.Task;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class Goal {

    protected InformationState informationState;
    
    protected String name;
    
    protected ArrayList<Task> tasks;
    
    protected Task currentTask;
    
    protected boolean finished;
	
	protected static Logger LOG = Logger.getLogger("global");

    public Goal(String name){
    	this.name = name;
    	LOG.setLevel(DMLogger.DEFAULT_LOG_LEVEL);
    }
	
	/**
	 * Returns true only when every task reports complete for the current information state;
	 * processTasks checks for a null list before calling this, since the loop would throw.
	 */
	public boolean isAchieved() {
		for(Task t: tasks){
			if(!t.isComplete(informationState)){
				LOG.info(t.getName() + " is not complete");
				return false;
			}
		}
		LOG.info(getName() + " IS ACHIEVED");
		return true;
	}
	
    public Message execute() {
        update();
        processTasks();
        return createMessage();
    }
    
    public void processTasks() {
    	// The null and empty checks must come first, because isAchieved iterates the list.
    	if(tasks == null || tasks.isEmpty() || isAchieved()){
			return;
		}
		updateTasks();
		LOG.info(tasks.toString());
		Task t = getNextTask();
		if(t != null){
			t.perform(informationState);
		} else {
			// Reached only if updateTasks left no incomplete task, since isAchieved had just found
			// one.
			finished = true;
			LOG.info("No more tasks to process");
		}
    }
    
  
	/**
	 * Scans in insertion order and records the first incomplete task as currentTask; when none
	 * remains, currentTask keeps its previous value.
	 */
	public Task getNextTask() {
		for(Task t: tasks){
			if(!t.isComplete(informationState)){
				currentTask = t;
				
				return t;
			}
		}
		LOG.info("Goal:[" + name + "]: No more tasks");
		return null;
	}
	
    public void updateTasks() {
		for(Task t: tasks){
			t.update();
		}
	}
	
	/**
	 * The list is created lazily here, so tasks stays null until the first task is added.
	 */
	public void addTask(Task t){
		if(tasks == null){
			tasks = new ArrayList<Task>();
		}
		tasks.add(t);
	}

	
    public abstract void init();

	public abstract double getConfidence();

    public abstract Message createMessage();

    public abstract void update();

    //Getters
    public InformationState getInformationState() {
		return informationState;
	}

    public void setInformationState(InformationState is) {
		this.informationState = is;
	}

	/**
	 * Setup method to call before running a Goal. Sets properties etc.
	 */
public void setup() { }

public String getName() {
	return name;
}

public void setName(String name) {
	this.name = name;
}

/**
 * @return the tasks
 */
public ArrayList<Task> getTasks() {
	return tasks;
}

	
    
    
}
