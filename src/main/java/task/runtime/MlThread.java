/*
 * Lazily starts one handler thread and keeps a handler on its looper. callAsync runs a Callable on
 * that thread and returns a task that completes with the result or with a CodedException.
 */
package task.runtime;

import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Callable;

import internal.LooperHandler;

import tasks.PendingTask;
import tasks.TaskCompletionSource;

public final class MlThread {

    public static MlThread instance;

    public static final Object lock = new Object();

    public LooperHandler handler;

    @RecentlyNonNull
    public static MlThread getInstance() {
        // Creation happens under the lock, so concurrent first calls start only one thread.
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // getLooper blocks until the started thread has prepared its looper, which is why
                // start() comes first.
                Looper looper = handlerThread.getLooper();
                MlThread mlThread = new MlThread();
                mlThread.handler = new LooperHandler(looper);
                instance = mlThread;
            }
            return instance;
        }
    }

    @RecentlyNonNull
    public static PendingTask callAsync(@RecentlyNonNull Callable callable) {
        TaskCompletionSource completionSource = new TaskCompletionSource();
        // MainThreadExecutor posts to this same handler, so the call runs on the MLHandler thread
        // and not on the caller's thread.
        MainThreadExecutor.INSTANCE.execute(new CallableRunnable(callable, completionSource));
        return completionSource.task;
    }
}
