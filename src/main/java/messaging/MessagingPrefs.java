/*
 * Returns the private shared-preferences file used by the messaging code, opened from the
 * application context when one is available.
 */
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gets {@link SharedPreferences} used for messaging operations.
 */
public final class MessagingPrefs {
    public static SharedPreferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }
}
