/*
 * Success callback that saves the retention flag captured at construction in the messaging
 * preferences.
 */
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stores the proxy retention flag when the task succeeds.
 */
public final class RetentionSaveListener implements OnSuccessListener {
    public final Context context;
    /**
     * Value written on success; fixed at construction.
     */
    public final boolean retainProxy;

    public RetentionSaveListener(Context context, boolean retainProxy) {
        this.context = context;
        this.retainProxy = retainProxy;
    }

    @Override
    public final void onSuccess(Object v) {
        Void v2 = (Void) v;
        SharedPreferences prefs = MessagingPrefs.getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("proxy_retention", retainProxy);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failures.
        editor.apply();
    }
}
