/*
 * Defines a goal that reports zero confidence, produces no message and takes no action on init or
 * update.
 */
package sys.dm.travel;

import dm.goals.Goal;
import dm.nlp.Message;

public class ChitChatGoal extends Goal {

	public ChitChatGoal(String name) {
		super(name);
	}

	@Override
	public void init() {
	}

	@Override
	public double getConfidence() {
		return 0.0;
	}

	@Override
	public Message createMessage() {
		return null;
	}

	@Override
	public void update() {
	}

}
