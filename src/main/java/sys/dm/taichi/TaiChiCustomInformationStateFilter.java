/*
 * processFilter passes the information state through unchanged. buildCurrentState joins sent_1,
 * the id's first character and sent; for example, "I", "SI" and "INTRO1" give "SI_I_I". A null or
 * empty id gives null.
 */
package sys.dm.taichi;

import dm.filter.info_state.CustomizableInfoStateFilter;
import dm.infostate.InformationState;

import java.util.Properties;

public class TaiChiCustomInformationStateFilter extends CustomizableInfoStateFilter {
	
    public TaiChiCustomInformationStateFilter(String name, Properties props) {
    	super(name, props);
    }	

    public TaiChiCustomInformationStateFilter(String name) {
    	super(name);
    }	

    @Override
	public InformationState processFilter(InformationState msg) {
		return msg;
	}    

	public String buildCurrentState(String sent, String sent_1, String q_id){
		
		if (q_id != null && !q_id.isEmpty()) {
			String strategy = q_id.substring(0, 1);			  
			return sent_1 + "_" + strategy + "_" + sent;
		}
		return null;
	}
}
