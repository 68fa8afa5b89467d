/*
 * Abstract client for adding and removing indexables, each returning a CompletableTask, with a
 * static accessor that lazily creates a DefaultAppIndexClient.
 */
package appindexing.action;

import android.content.Context;

import appindex.DefaultAppIndexClient;

import checks.Checks;

import com.google.firebase.appindexing.internal.zzc;

import java.lang.ref.WeakReference;

import tasks.CompletableTask;

public abstract class AppIndexClient {
    /**
     * Weak, so the cached client lasts only while something else holds it; once it is collected,
     * the next getInstance builds a new one.
     */
    public static WeakReference<AppIndexClient> indexProvider;

    public abstract CompletableTask index(zzc indexable);

    public abstract CompletableTask remove(zzc indexable);

    /**
     * Synchronized on the class so two threads that find the cache empty or cleared at the same
     * time do not each create and store a client.
     */
    public static synchronized AppIndexClient getInstance(Context context) {
        Checks.notNull(context);
        WeakReference<AppIndexClient> weakReference = indexProvider;
        AppIndexClient client = weakReference == null ? null : weakReference.get();
        if (client == null) {
            // The application context is used so that the cached client never keeps an activity
            // alive.
            Context applicationContext = context.getApplicationContext();
            DefaultAppIndexClient created = new DefaultAppIndexClient(applicationContext);
            indexProvider = new WeakReference<>(created);
            return created;
        }
        return client;
    }
}
