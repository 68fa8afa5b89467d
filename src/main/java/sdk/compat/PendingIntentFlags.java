package sdk.compat;

import android.os.Build;

/**
 * Holds PendingIntent flags chosen by the running SDK level.
 */
public final class PendingIntentFlags {

    // PendingIntent.FLAG_MUTABLE from API 31 on, no flag before
    public static final int SAFE_FLAGS;

    static {
        // Computed once when the class loads. The value is 0 on devices below API 31.
        SAFE_FLAGS = (Build.VERSION.SDK_INT >= 31) ? 33554432 : 0;
    }
}
