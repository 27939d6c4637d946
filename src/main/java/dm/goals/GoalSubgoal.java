/*
 * A goal driven by a list of subgoals instead of tasks. It counts as achieved exactly when that
 * list is empty. execute runs update, then processSubgoals (a no-op here), then createMessage.
 */
package dm.goals;

import dm.nlp.Message;

import java.util.ArrayList;

public abstract class GoalSubgoal extends Goal {

	
	protected ArrayList<Goal> subgoals;
	
	public GoalSubgoal(String name){
		super(name);
		subgoals = new ArrayList<Goal>();
	}
	
	
	/* (non-Javadoc)
	 * @see dm.goals.Goal#isAchieved()
	 */
	@Override
	public boolean isAchieved() {
		// Inherited tasks are ignored; the goal is achieved only once its subgoals have been
		// removed from the list.
		return subgoals.isEmpty();
	}

	/* (non-Javadoc)
	 * @see dm.goals.Goal#execute()
	 */
	@Override
	public Message execute() {
		update();
        processSubgoals();
        return createMessage();
	}
	
	@Override
	public abstract void update();
	
	public void addSubgoal(Goal g){
		subgoals.add(g);
	}
	
	
	
	/**
	 * @return the subgoals
	 */
	public ArrayList<Goal> getSubgoals() {
		return subgoals;
	}

	/**
	 * @param subgoals the subgoals to set
	 */
	public void setSubgoals(ArrayList<Goal> subgoals) {
		// Replaces the list outright, so a null argument makes later isAchieved and addSubgoal
		// calls throw.
		this.subgoals = subgoals;
	}

	public void processSubgoals() {
	}

	@Override
	public abstract double getConfidence();
	@Override
	public abstract Message createMessage();

}
