/*
 * Runs submitted runnables one at a time, each on the executor it came with. execute starts work
 * at once when idle and queues it otherwise, and runNext takes the next queued pair or marks the
 * executor idle. Each runnable is wrapped in a SerialRunnable. thread holds the thread currently
 * doing work and is managed by ThreadGuard, whose close calls runNext.
 */
package task.runtime;

import androidx.annotation.RecentlyNonNull;

import app.measurement.SerialRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor {

    public final Object lock = new Object();

    public final ArrayDeque tasks = new ArrayDeque();

    public boolean running;

    public final AtomicReference<Thread> thread = new AtomicReference<>();

    public final void execute(@RecentlyNonNull Runnable runnable, @RecentlyNonNull Executor executor) {
        synchronized (lock) {
            // running stays true from the first start until runNext finds the queue empty, so only
            // one runnable is in flight at a time.
            if (running) {
                tasks.add(new ExecutorRunnable(executor, runnable));
                return;
            }
            running = true;
        }
        // Scheduling happens outside the lock, so a slow executor does not block other submitters.
        scheduleOn(runnable, executor);
    }

    public final void runNext() {
        ExecutorRunnable next;
        synchronized (lock) {
            if (tasks.isEmpty()) {
                running = false;
                return;
            }
            next = (ExecutorRunnable) tasks.remove();
        }
        scheduleOn(next.runnable, next.executor);
    }

    public final void scheduleOn(Runnable runnable, Executor executor) {
        SerialRunnable serialRunnable = new SerialRunnable(this, runnable);
        try {
            executor.execute(serialRunnable);
        } catch (RejectedExecutionException unused) {
            runNext();
        }
    }
}
