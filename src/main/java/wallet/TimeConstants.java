/*
 * Holds shared time values: a ten-minute span in milliseconds, and the elapsed-realtime reading
 * taken once when the class is loaded.
 */
package wallet;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
    public static final int NONE = 0;
    /**
     * Ten minutes is 600000 milliseconds.
     */
    public static final long CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(10);
    public static final long CLASS_LOAD_TIME;

    static {
        CLASS_LOAD_TIME = SystemClock.elapsedRealtime();
    }
}
