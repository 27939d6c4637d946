package tests.dm.find_name;

import dm.infostate.grounding.Fact;
import dm.nlp.Message;
import dm.rules.Rules;

/**
 * Each message property becomes a common-ground fact under the same key, such as name from the
 * RegExpFilter.
 */
public class FindNameRules extends Rules{

	
	@Override
	public void process(Message message) {
		
		//ground every property of the message in the commonGround
		for(String key: message.getProperties().stringPropertyNames())
			infoState.getCommonGround().ground(new Fact(key,message.getProperty(key)));
		
		System.out.println(this.getClass().getName()+":"+message.toString());
		
	}

}
