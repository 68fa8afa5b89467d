/*
 * Pairs a Runnable with the Executor it must run on; SerialExecutor queues these pairs until
 * earlier work finishes.
 */
package task.runtime;

import java.util.concurrent.Executor;

public final class ExecutorRunnable {

    public final Executor executor;

    public final Runnable runnable;

    public ExecutorRunnable(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
