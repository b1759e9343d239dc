/*
 * Checks that parse returns null for the single-line "Jio,Pune,1" and fills a part it cannot find
 * with "Unknown".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AddressParserTest {

    @Test
    public void shortInputGivesNothingAndAMissingPartIsUnknown() {
        assertNull(new AddressParser().parse("Jio,Pune,1"));
        AddressParser parsed = new AddressParser().parse("Vodafone,1\n8050");
        assertEquals("Vodafone", parsed.firstPart);
        assertEquals("Unknown", parsed.secondPart);
    }
}
