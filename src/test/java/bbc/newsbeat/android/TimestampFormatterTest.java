/*
 * Checks TimestampFormatter's short and spoken forms against dates set back from the current
 * clock. The formatter reads the clock again itself, so offsets are kept clear of unit boundaries
 * by more than the few milliseconds that pass between the two reads.
 */
package bbc.newsbeat.android;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class TimestampFormatterTest {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final TimestampFormatter formatter = new TimestampFormatter();

    /**
     * The offset is measured back from the time of this call.
     */
    private static Date ago(long millis) {
        return new Date(System.currentTimeMillis() - millis);
    }

    @Test
    public void shortFormsTruncateToTheLargestWholeUnit() {
        assertEquals("Less than 1m", formatter.format(ago(30 * 1000L)).toString());
        // The extra 10 ms keeps the age just above 5 minutes even with clock drift between calls.
        assertEquals("5m", formatter.format(ago(5 * MINUTE + 10)).toString());
        // At 119 minutes the age is just under two hours but shows 1h, so units truncate rather
        // than round; likewise 47 hours gives 1d.
        assertEquals("1h", formatter.format(ago(119 * MINUTE)).toString());
        assertEquals("1d", formatter.format(ago(47 * HOUR)).toString());
        assertEquals("6d", formatter.format(ago(6 * DAY + HOUR)).toString());
    }

    @Test
    public void sevenDaysOrMoreShowTheDate() {
        Date eightDaysAgo = ago(8 * DAY);
        // The expected text is built with the same pattern in the default locale, so it matches
        // whatever the current date is.
        assertEquals(new SimpleDateFormat("d MMM").format(eightDaysAgo), formatter.format(eightDaysAgo).toString());
    }

    @Test
    public void accessibleFormsSpellOutUnitsAndPlurals() {
        assertEquals("1 hour", formatter.accessibleFormat(ago(119 * MINUTE)).toString());
        assertEquals("2 days", formatter.accessibleFormat(ago(2 * DAY + MINUTE)).toString());
        assertEquals("Less than 1 minute", formatter.accessibleFormat(ago(1000L)).toString());
    }
}
