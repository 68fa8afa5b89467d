/*
 * Base broadcast receiver that hands each non-null intent to a shared background executor as a
 * MessageDispatchTask, so subclasses do their work in handleMessage off the main thread.
 */
package messaging2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;

import java.lang.ref.SoftReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class CloudMessageReceiver extends BroadcastReceiver {

    /**
     * Softly held executor shared by all instances, read and replaced only under the class lock.
     */
    public static SoftReference executorRef;

    public static SoftReference sharedRef;

    public abstract int handleMessage(Context context, CloudMessage message);

    public void handleExtras(Bundle extras) {}

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        boolean ordered = isOrderedBroadcast();

        // goAsync is only valid while onReceive is running, so it is taken here before the work
        // moves to the executor.
        BroadcastReceiver.PendingResult result = goAsync();

        // the shared executor is kept softly and recreated when it was collected
        Executor exec;
        synchronized (CloudMessageReceiver.class) {
            if (executorRef != null) {
                exec = (ExecutorService) executorRef.get();
            } else {
                exec = null;
            }

            // Rebuilt when never set or cleared by the collector; the unconfigurable wrapper hides
            // the pool's settings from callers.
            if (exec == null) {
                ThreadFactory factory = new cf.b_2("firebase-iid-executor");
                ExecutorService pool = Executors.newCachedThreadPool(factory);
                exec = Executors.unconfigurableExecutorService(pool);
                executorRef = new SoftReference(exec);
            }
        }
        Runnable task = new MessageDispatchTask(this, intent, context, ordered, result);
        exec.execute(task);
    }
}
