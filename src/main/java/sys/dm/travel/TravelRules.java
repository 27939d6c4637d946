/*
 * Grounds each string property of an incoming message as a common-ground fact, keyed by the
 * property name.
 */
package sys.dm.travel;

import dm.infostate.grounding.Fact;
import dm.nlp.Message;
import dm.rules.Rules;

public class TravelRules extends Rules {

	@Override
	public void process(Message message) {
		for (String key : message.getProperties().stringPropertyNames()) {
			infoState.getCommonGround().ground(new Fact(key, message.getProperty(key)));
		}
	}

}
