/*
 * Checks that the format filter fills each <name> in the inField template from the message
 * property of that name, and stores the result as the message text.
 */
package tests.dm.filter;

import dm.filter.message.FormatMessageFilter;
import dm.nlp.Message;

import java.util.Properties;

import org.junit.Assert;
import org.junit.Test;

public class FormatMessageFilterTest {

	@Test
	public void testPlaceholdersFilledFromProperties() {
		Properties p = new Properties();
		p.setProperty("inField", "response");
		p.setProperty("outField", "text");
		FormatMessageFilter f = new FormatMessageFilter("format", p);

		Message m = new Message("");
		m.setProperty("response", "Did you greet? well, <greeted>. Going to <location> for $5 <city>?");
		m.setProperty("greeted", "yes");
		// Backslash and dollar are special in java.util.regex replacement strings, so this value
		// checks that the text is inserted literally.
		m.setProperty("location", "C:\\floor $1");
		f.processFilter(m);
		// A placeholder with no property stays; values are taken literally.
		Assert.assertEquals("Did you greet? well, yes. Going to C:\\floor $1 for $5 <city>?", m.getMessageText());
	}
}
