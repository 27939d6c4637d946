package sys.dm;

import dm.nlp.Message;
import dm.rules.Rules;

/**
 * Rules implementation that does nothing with messages
 **/
public class DummyRules extends Rules {
	/**
	 * Empty body: each message is accepted and nothing changes.
	 */
	@Override
	public void process(Message message) { }
}
