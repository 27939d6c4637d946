/*
 * Checks that getLocations returns the pattern last set, restoring the starting pattern, one
 * matching Chicago, in finally even when an assertion fails.
 */
package tests.dm;

import dm.data.DataLocations;

import org.junit.Assert;
import org.junit.Test;

public class DataLocationsTest {

	@Test
	public void testGetLocationsReturnsWhatIsSet() {
		String fixed = DataLocations.getLocations();
		Assert.assertTrue("Chicago".matches(fixed));
		try {
			DataLocations.setLocations("Paris|Rome");
			Assert.assertEquals("Paris|Rome", DataLocations.getLocations());
		} finally {
			DataLocations.setLocations(fixed);
		}
	}
}
