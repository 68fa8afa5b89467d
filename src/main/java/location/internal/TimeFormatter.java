/*
 * Formats a millisecond duration as compact text. It appends days, hours, minutes, seconds and
 * milliseconds in that order and leaves out any unit whose count is zero. The static block also
 * creates a shared StringBuilder with capacity 33.
 */
package location.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeFormatter {
    public static final StringBuilder sharedBuilder;

    static {
        Locale locale;
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", locale = Locale.ROOT);
        new SimpleDateFormat("MM-dd HH:mm:ss", locale);
        sharedBuilder = new StringBuilder(33);
    }

    /**
     * For example, 90061001 becomes 1d1h1m1s1ms, -1500 becomes -1s500ms, and 0 becomes 0s.
     */
    public static void appendDuration(long j, StringBuilder sb) {
        if (j == 0) {
            sb.append("0s");
            return;
        }
        sb.ensureCapacity(sb.length() + 27);
        boolean isMinValue = false;
        // The sign is written once, and the rest of the method works on the magnitude.
        if (j < 0) {
            sb.append("-");
            if (j != Long.MIN_VALUE) {
                j = -j;
            } else {
                // Long.MIN_VALUE cannot be negated, so the day count is taken from Long.MAX_VALUE,
                // which gives the same 106751991167 days.
                j = Long.MAX_VALUE;
                isMinValue = true;
            }
        }
        if (j >= 86400000) {
            sb.append(j / 86400000);
            sb.append("d");
            j %= 86400000;
        }
        if (isMinValue) {
            // Long.MIN_VALUE cannot be negated; use the exact sub-day remainder of its magnitude
            j = 25975808L;
        }
        if (j >= 3600000) {
            sb.append(j / 3600000);
            sb.append("h");
            j %= 3600000;
        }
        if (j >= 60000) {
            sb.append(j / 60000);
            sb.append("m");
            j %= 60000;
        }
        if (j >= 1000) {
            sb.append(j / 1000);
            sb.append("s");
            j %= 1000;
        }
        // Milliseconds are printed only when some remain, so 60000 yields just 1m.
        if (j > 0) {
            sb.append(j);
            sb.append("ms");
        }
    }
}
