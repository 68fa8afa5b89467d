/*
 * Marks the current thread as the one running SerialExecutor work while the guard is open; close
 * clears the mark and lets the executor start its next queued runnable.
 */
package task.runtime;

import java.io.Closeable;

import common.Preconditions;

public final class ThreadGuard implements Closeable {

    public final SerialExecutor executor;

    public ThreadGuard(SerialExecutor serialExecutor) {
        this.executor = serialExecutor;
        // Fails if a mark is already set, so guards on one executor cannot nest or overlap.
        Preconditions.checkCondition(((Thread) serialExecutor.thread.getAndSet(Thread.currentThread())) == null);
    }

    @Override
    public final void close() {
        SerialExecutor serialExecutor = this.executor;
        serialExecutor.thread.set(null);
        serialExecutor.runNext();
    }
}
