/*
 * Handles each user message in a fixed order. It grounds the message properties as facts and marks
 * done once a city is grounded. Then it grounds the city if the text names Chicago or Mumbai, and
 * logs the state.
 */
package tests.dm.citydialogue;

import dm.infostate.grounding.Fact;
import dm.nlp.Message;
import dm.rules.Rules;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityRules extends Rules {
	protected Logger LOG = Logger.getLogger("global");

	@Override
	public void process(Message message) {
		for (String key : message.getProperties().stringPropertyNames()) {
			infoState.getCommonGround().ground(new Fact(key, message.getProperty(key)));
		}

		// giveInfo runs before findCity, so a city found in this message sets done only when the
		// next message arrives.
		giveInfo(message.getMessageText());
		findCity(message.getMessageText());
		LOG.info(infoState.toString());
		
	}

	public void findCity(String text) {
		// matches() needs the whole text to match, hence the surrounding .*. Only the name matched
		// is grounded as city.
		Pattern pattern = Pattern.compile(".*(Chicago|Mumbai).*");
		Matcher m = pattern.matcher(text);
		if (m.matches()) {
			infoState.getCommonGround().ground(new Fact("city", m.group(1)));
		}

	}

	public void giveInfo(String text) {
		String cg = "commonGround";
		if (infoState.getISFieldAsString(cg
				+ ":city") != null) {

			infoState.getCommonGround().ground(new Fact("done", "yes"));
		}

	}

}
