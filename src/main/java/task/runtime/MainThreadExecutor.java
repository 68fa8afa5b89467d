/*
 * Executor that posts each runnable to the handler of the shared MlThread, so work runs in posting
 * order on that single handler thread.
 */
package task.runtime;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        MlThread.getInstance().handler.post(runnable);
    }
}
