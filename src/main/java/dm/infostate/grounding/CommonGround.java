package dm.infostate.grounding;

import java.util.HashMap;

/**
 * Stores the Common Ground information of the DM.
 */
public class CommonGround {

    HashMap<String, Fact> facts;

    /**
     * Creates a new Common Ground with no facts.
     */
    public CommonGround() {
        facts = new HashMap<>();
    }

    /**
     * Adds a new fact to the common ground. 
     * @param f The new fact.
     */
    public void ground(Fact f){
        facts.put(f.getKey(),f);
    }

    /**
     * Gets the value of the given reference.
     *
     * @param k The reference we want to know the value, key.
     * @return The value or null if none.
     */
    public String getReference(String k) {
        if (facts.containsKey(k)) {
            return facts.get(k).getValue().toString();
        }
        return null;
    }

    public HashMap<String, Fact> getFacts() {
        return facts;
    }

    public void setFacts(HashMap<String, Fact> facts) {
        this.facts = facts;
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("");
        for (String f : this.facts.keySet()) {
            sb.append(facts.get(f)+"\n");
        }
        return sb.toString();
    }
}
