/*
 * Turns a Date into a short label for the time elapsed since now. Each call measures the gap from
 * the current clock, picks the largest unit that fits, and asks a suffix generator for the unit
 * text. The standard generator gives compact letters, and the accessible one gives spelled-out
 * words with plurals.
 */
package bbc.newsbeat.android;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * TimestampFormatter
 * <p/>
 * This class is responsible for formatting timestamps
 * relative to the current time so that they appear in
 * context on index cards.
 * <p/>
 * e.g."2h" 2 hours ago; "6d" 6 days ago;
 * "25 Mar" if 7 or more days ago
 */
public class TimestampFormatter {
    private static final long DAY_IN_MILLIS = 1000L * 60L * 60L * 24L;
    private static final long HOUR_IN_MILLIS = 1000L * 60L * 60L;
    private static final long MINUTE_IN_MILLIS = 1000L * 60L;
    /**
     * The formatter is kept per instance and uses the default locale and time zone; it is used
     * only for gaps of seven days or more.
     */
    private final DateFormat DATE_FORMAT = new SimpleDateFormat("d MMM");

    @Inject
    public TimestampFormatter() {
    }

    public CharSequence format(final Date timestamp) {
        return format(timestamp, false);
    }

    public CharSequence accessibleFormat(final Date timestamp) {
        return format(timestamp, true);
    }

    private CharSequence format(final Date timestamp, final boolean accessible) {
        long timeNow = new Date().getTime();
        // A null timestamp throws here. A timestamp in the future gives a negative gap, which
        // falls through to the "Less than" branch.
        long timeAgo = timeNow - timestamp.getTime();
        SuffixGenerator suffixGen;
        String formatted;

        if (accessible)
            suffixGen = new AccessibleSuffixGenerator(timeAgo);
        else
            suffixGen = new StandardSuffixGenerator(timeAgo);

        // The branches are checked from largest to smallest unit, so the first threshold met wins.
        if (timeAgo >= 7 * DAY_IN_MILLIS) {
            formatted = DATE_FORMAT.format(timestamp);
        } else if (timeAgo >= DAY_IN_MILLIS) {
            String suffix = suffixGen.getDay();
            // Integer division truncates, so a 50-hour gap gives "2d" (standard) or "2 days"
            // (accessible), and 47 hours gives "1d".
            formatted = (timeAgo / DAY_IN_MILLIS) + suffix;
        } else if (timeAgo >= HOUR_IN_MILLIS) {
            String suffix = suffixGen.getHour();
            formatted = (timeAgo / HOUR_IN_MILLIS) + suffix;
        } else if (timeAgo >= MINUTE_IN_MILLIS) {
            String suffix = suffixGen.getMinute();
            formatted = (timeAgo / MINUTE_IN_MILLIS) + suffix;
        } else {
            //less than 1 minute
            formatted = "Less than " + (accessible ? "1 minute" : "1m");
        }

        return formatted;
    }

    abstract class SuffixGenerator {
        protected long timeAgo;

        protected SuffixGenerator(long timeAgo) {
            this.timeAgo = timeAgo;
        }

        abstract String getHour();

        abstract String getMinute();

        abstract String getDay();
    }

    private class StandardSuffixGenerator extends SuffixGenerator {
        protected StandardSuffixGenerator(long timeAgo) {
            super(timeAgo);
        }

        @Override
        public String getDay() {
            return "d";
        }

        @Override
        public String getMinute() {
            return "m";
        }

        @Override
        public String getHour() {
            return "h";
        }
    }

    private class AccessibleSuffixGenerator extends SuffixGenerator {
        protected AccessibleSuffixGenerator(long timeAgo) {
            super(timeAgo);
        }

        @Override
        public String getDay() {
            return " day" + getPlural(DAY_IN_MILLIS);
        }

        @Override
        public String getMinute() {
            return " minute" + getPlural(MINUTE_IN_MILLIS);
        }

        @Override
        public String getHour() {
            return " hour" + getPlural(HOUR_IN_MILLIS);
        }

        private String getPlural(long timeUnit) {
            // The plural "s" appears once the gap reaches two whole units, which matches the
            // truncated count. For example, 119 minutes gives "1 hour", and 120 minutes gives "2
            // hours".
            return (timeAgo >= 2 * timeUnit) ? "s" : "";
        }
    }
}
