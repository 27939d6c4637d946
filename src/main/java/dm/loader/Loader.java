package dm.loader;

import dm.filter.InformationStateFilter;
import dm.filter.MessageFilter;
import dm.goals.Goal;

import java.util.ArrayList;

/**
 * The Loader responsible for loading the necessary resources for certain DM components.
 */
public abstract class Loader {
    
    /**
     * Creates a new Loader.
     * 
     * @param configFile The configuration file for this loader.
     */
    public Loader(String configFile) {
    }
    
    /**
     * Loads the message filters that the DM will apply to the NLG outputs.
     *
     * @return ArrayList of message filters.
     */
    public abstract ArrayList<MessageFilter> loadNlgFilters();

    /**
     * Loads the message filters that the DM will apply to the NLU outputs.
     *
     * @return ArrayList of message filters.
     */
    public abstract ArrayList<MessageFilter> loadNluFilters();

    /**
     * Loads the Information State filters that the DM will apply to the global information state.
     *
     * @param messagePrompt The message prompt we want to assign to this filter.
     * @return ArrayList of information state filters.
     */
    public abstract ArrayList<InformationStateFilter> loadISFilters(String messagePrompt);

    /**
     * Loads the goals of the dialogue model.
     * @return The goals to be loaded.
     */
    public abstract ArrayList<Goal> loadGoals();

}
