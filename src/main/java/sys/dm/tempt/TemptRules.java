/*
 * Grounds every property of an incoming message, such as text and emotion, as a common-ground fact
 * under the same key.
 */
package sys.dm.tempt;

import dm.infostate.grounding.Fact;
import dm.nlp.Message;
import dm.rules.Rules;

public class TemptRules extends Rules {
	@Override
	public void process(Message message) {
		for (String key : message.getProperties().stringPropertyNames()) {
			infoState.getCommonGround()
					.ground(new Fact(key, message.getProperty(key)));
		}
	}
}
