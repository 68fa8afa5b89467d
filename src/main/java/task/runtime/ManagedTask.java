/*
 * Base for tasks whose calls run one at a time. runTask wraps a Callable in a TaskRunnable and
 * queues it on the task's SerialExecutor, using a GuardedExecutor around the caller's executor.
 * refCount counts holders and must be above zero before runTask. initialized records whether the
 * detector is loaded: TaskRunnable sets it and ReleaseRunnable clears it.
 */
package task.runtime;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import cancel.CancellationTokenSource;

import common.Preconditions;

import tasks.PendingTask;
import tasks.TaskCompletionSource;

import token.CancellationToken;

public abstract class ManagedTask {
    public final AtomicInteger refCount;
    public final AtomicBoolean initialized;

    @RecentlyNonNull
    public final SerialExecutor serialExecutor;

    public ManagedTask() {
        refCount = new AtomicInteger(0);
        initialized = new AtomicBoolean(false);
        serialExecutor = new SerialExecutor();
    }

    @RecentlyNonNull
    public final PendingTask runTask(@RecentlyNonNull Executor executor, @RecentlyNonNull Callable callable,
            @RecentlyNonNull CancellationToken cancellationToken) {
        // Requires at least one holder to have raised refCount before work is queued.
        Preconditions.checkCondition(this.refCount.get() > 0);
        // A token that is already canceled gets back a task marked canceled, and nothing is
        // queued.
        if (cancellationToken.isCancellationRequested()) {
            PendingTask canceledTask = new PendingTask();
            canceledTask.markCanceled();
            return canceledTask;
        }
        // A new cancellation source whose token backs the TaskCompletionSource; TaskRunnable and
        // GuardedExecutor cancel through it when the caller's token is canceled.
        CancellationTokenSource cancellationSource = new CancellationTokenSource(3);
        TaskCompletionSource completionSource = new TaskCompletionSource((CancellationToken) cancellationSource.token);
        GuardedExecutor guardedExecutor = new GuardedExecutor(executor, cancellationToken, cancellationSource, completionSource);
        SerialExecutor serialExecutor = this.serialExecutor;
        TaskRunnable taskRunnable = new TaskRunnable(this, cancellationToken, cancellationSource, callable, completionSource);
        // The runnable waits behind earlier calls of this task, and the returned task is settled
        // by the runnable or by the guard.
        serialExecutor.execute(taskRunnable, guardedExecutor);
        return completionSource.task;
    }
}
