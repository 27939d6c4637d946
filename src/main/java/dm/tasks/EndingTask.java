package dm.tasks;

import dm.infostate.InformationState;

import java.util.Properties;

/**
 * The task executed in the ending node.
 *
 */
public class EndingTask extends Task {

    /**
     * Creates an task that does nothing.
     * @param name The name of the task.
     * @param properties The properties that define this Task.
     */
    public EndingTask(String name, Properties properties) {
        super(name, properties);
    }

    @Override
    public void setMandatoryFields() {   
    }

    @Override
    public void init() {
    }

    @Override
    public boolean verifyInformationState(InformationState is) {
        return false;
    }

    @Override
    public boolean process(InformationState is) {
        return false;
    }

    @Override
    public void update() {
    }
    
}
