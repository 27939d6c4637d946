package dm.tasks;

import dm.infostate.InformationState;

import java.util.Properties;

/**
 * The task executed in the starting node.
 *
 */
public class StartingTask extends Task {

    /**
     * Creates an empty task for StartingNode.
     * @param name The name of the task.
     * @param properties The properties that define this TasK.
     */
    public StartingTask(String name, Properties properties) {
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
