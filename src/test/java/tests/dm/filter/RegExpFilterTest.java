package tests.dm.filter;

import dm.filter.message.RegExpFilter;
import dm.nlp.Message;

import java.util.Properties;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class RegExpFilterTest {
	
	RegExpFilter testREF; 
	/**
	 * These are field initializers, and JUnit creates a new instance for each test, so every test
	 * starts with a fresh p and tempM.
	 */
	Properties p = new Properties();
	Message tempM = new Message("I want to go to Chicago");
	
	
	
	@Before
	public void setUp() throws Exception {
	}
	
	@Test
	public void testProcessFilterNamedGroup(){
		
		p.setProperty("regexp", "(?<tocity>Chicago)");
		p.setProperty("outputValues", "<tocity>");
		p.setProperty("outputFields", "to_city_present");
		p.setProperty("inputField", "text");
		testREF = new RegExpFilter("test",p);
		testREF.processFilter(tempM);
		Assert.assertEquals("Chicago",tempM.getProperty("to_city_present"));
	}
	
	@Test
	public void testProcessFilterNamedGroups(){
		
		p.setProperty("regexp", "(?<tofrom>(to|from)) ?(?<tocity>Chicago)");
		// Fields and values pair by position: to_city_present gets <tocity> (Chicago), and to_from
		// gets <tofrom> (to).
		p.setProperty("outputValues", "<tocity>,<tofrom>");
		p.setProperty("outputFields", "to_city_present,to_from");
		p.setProperty("inputField", "text");
		testREF = new RegExpFilter("test",p);
		testREF.processFilter(tempM);
		Assert.assertEquals("Chicago",tempM.getProperty("to_city_present"));
		Assert.assertEquals("to",tempM.getProperty("to_from"));
		
	}
	
	@Test
	public void testProcessFilterNoNamedGroup(){
		
		p.setProperty("regexp", "(Chicago|Boston)");
		p.setProperty("outputValues", "yes");
		p.setProperty("outputFields", "to_city_present");
		p.setProperty("inputField", "text");
		testREF = new RegExpFilter("test",p);
		testREF.processFilter(tempM);		
		Assert.assertEquals("yes",tempM.getProperty("to_city_present"));
		
	}
	
	
	@Test
	public void testProcessFilterNotFound(){
		
		p.setProperty("regexp", "(Santiago|Boston)");
		p.setProperty("outputValues", "yes");
		p.setProperty("outputFields", "to_city_present");
		p.setProperty("inputField", "text");		
		testREF = new RegExpFilter("test",p);
		testREF.processFilter(tempM);
		// Neither city occurs in the text, so no property is set and getProperty returns null.
		Assert.assertEquals(null,tempM.getProperty("to_city_present"));
		
		
	}
	
}
