/*
 * Formats a millisecond count as compact unit text such as "1d2h3m4s5ms", and provides a shared
 * timestamp pattern and a shared builder. appendDuration takes days, hours, minutes, seconds and
 * milliseconds off in that order and appends only the units that are non-zero.
 */
package app.location.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {

    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
    public static final StringBuilder sharedBuilder;

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        sharedBuilder = new StringBuilder(33);
    }

    /**
     * Appends to sb instead of returning a string; e.g. 90061001 gives "1d1h1m1s1ms" and -1500
     * gives "-1s500ms", because the sign is written first and the magnitude is formatted after it.
     */
    public static void appendDuration(long millis, StringBuilder sb) {
        // Zero would otherwise append nothing, so it gets an explicit "0s".
        if (millis == 0L) {
            sb.append("0s");
            return;
        }
        sb.ensureCapacity(sb.length() + 27);
        boolean wasMinValue = false;
        if (millis < 0L) {
            sb.append("-");
            // Negating Long.MIN_VALUE overflows back to itself, so it is replaced with
            // Long.MAX_VALUE and flagged.
            if (millis != Long.MIN_VALUE) {
                millis = -millis;
            } else {
                millis = Long.MAX_VALUE;
                wasMinValue = true;
            }
        }
        if (millis >= 86400000L) {
            sb.append(millis / 86400000L);
            sb.append("d");
            millis %= 86400000L;
        }
        // Long.MIN_VALUE cannot be negated, so its remainder after whole days is set directly
        if (wasMinValue) {
            millis = 25975808L;
        }
        if (millis >= 3600000L) {
            sb.append(millis / 3600000L);
            sb.append("h");
            millis %= 3600000L;
        }
        if (millis >= 60000L) {
            sb.append(millis / 60000L);
            sb.append("m");
            millis %= 60000L;
        }
        if (millis >= 1000L) {
            sb.append(millis / 1000L);
            sb.append("s");
            millis %= 1000L;
        }
        if (millis > 0L) {
            sb.append(millis);
            sb.append("ms");
        }
    }
}
