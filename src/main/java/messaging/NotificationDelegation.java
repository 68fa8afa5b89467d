/*
 * Decides once whether notification delegation is on, then applies it. An initialized flag
 * short-circuits the work, manifest meta-data can switch delegation off, and the delegate task
 * runs only on API 29 and above.
 */
package messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Utility to determine whether notification delegation should be enabled.
 */
public final class NotificationDelegation {
    public static void enableNotificationDelegation(Context context) {
        if (MessagingPrefs.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        // Defaults to enabled; only an explicit boolean in the manifest changes it.
        boolean proxyEnabled = true;

        try {
            Context appContext = context.getApplicationContext();
            PackageManager pm = appContext.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(
                        appContext.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null
                        && appInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    proxyEnabled = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException nnfe) {
            // default to enabled
        }

        if (Build.VERSION.SDK_INT >= 29) {
            TaskCompletionSource task = new TaskCompletionSource<>();
            NotificationDelegateTask task2 = new NotificationDelegateTask(context, proxyEnabled, task);
            // run is called directly, so the task executes on the calling thread.
            task2.run();
        } else {
            Tasks.forResult(null);
        }
    }
}
