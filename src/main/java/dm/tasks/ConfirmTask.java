/*
 * Defines a task whose hooks do no work: it declares no mandatory fields, init sets nothing, and
 * both the information-state check and processing report false.
 */
package dm.tasks;

import dm.infostate.InformationState;

import java.util.Properties;

/**
 * This task asks the user for confirmation by the agent.
 */
public class ConfirmTask extends Task{

    public ConfirmTask(String name, Properties properties) {
        super(name, properties);
    }

    public boolean verify() {
        String uttr = "";
        if (uttr.toLowerCase().matches("(^|\\b)(yes|yeah|yup|yep|" +
                        "correct|right)(\\b|$)")) {
            return true;
        }
        return true;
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

    /**
     * Leaves the information state untouched and returns false on every call, so callers never see
     * this task finish.
     */
    @Override
    public boolean process(InformationState is) {
        return false;
    }

    @Override
    public void update() {
    }

}
