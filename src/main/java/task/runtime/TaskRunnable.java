/*
 * The body that ManagedTask.runTask queues: it loads the detector once if the task is not
 * initialized, calls the Callable and settles the TaskCompletionSource. The caller's token is
 * checked before loading, before the call and after it. At each check a cancellation cancels the
 * derived source instead of reporting a result or an error. A RuntimeException becomes a
 * CodedException.
 */
package task.runtime;

import java.util.concurrent.Callable;

import cancel.CancellationTokenSource;

import detector.DetectorTask;

import error.CodedException;

import tasks.TaskCompletionSource;

import token.CancellationToken;

public final class TaskRunnable implements Runnable {
    
    public final ManagedTask task;

    public final CancellationToken cancellationToken;

    public final CancellationTokenSource cancelHandler;

    public final Callable callable;

    public final TaskCompletionSource completer;

    public TaskRunnable(ManagedTask managedTask, CancellationToken cancellationToken, CancellationTokenSource cancelHandler, Callable callable, TaskCompletionSource completionSource) {
        this.task = managedTask;
        this.cancellationToken = cancellationToken;
        this.cancelHandler = cancelHandler;
        this.callable = callable;
        this.completer = completionSource;
    }

    @Override
    public final void run() {
        ManagedTask managedTask = this.task;
        CancellationToken cancellationToken = this.cancellationToken;
        CancellationTokenSource cancellationSource = this.cancelHandler;
        Callable callable = this.callable;
        TaskCompletionSource completionSource = this.completer;

        // Skips loading when the caller canceled while the runnable waited in the queue.
        if (cancellationToken.isCancellationRequested()) {
            cancellationSource.cancel();
            return;
        }
        try {
            Object result;
            try {
                // load the detector once before the first call
                if (!managedTask.initialized.get()) {
                    // The load runs under the DetectorTask's lock, the same lock ReleaseRunnable
                    // takes, so a load and a release never overlap.
                    DetectorTask detectorTask = (DetectorTask) managedTask;
                    synchronized (detectorTask) {
                        detectorTask.loadState = detectorTask.engine.load();
                    }
                    // initialized is set only after load returns, so a load that throws leaves it
                    // false and the next run tries again.
                    managedTask.initialized.set(true);
                }
                if (cancellationToken.isCancellationRequested()) {
                    cancellationSource.cancel();
                    return;
                }
                result = callable.call();
            } catch (RuntimeException e) {
                // A RuntimeException from load or from call becomes a CodedException that the
                // outer catch reports.
                throw new CodedException("Internal error has occurred when executing ML Kit tasks", e);
            }
            // A cancellation that arrives while call() runs wins over its result, and the result
            // is dropped.
            if (cancellationToken.isCancellationRequested()) {
                cancellationSource.cancel();
            } else {
                completionSource.setResult(result);
            }
        } catch (Exception e2) {
            // Any Exception, including a CodedException from the callable, fails the task unless
            // the caller canceled; in that case the source is canceled instead.
            if (cancellationToken.isCancellationRequested()) {
                cancellationSource.cancel();
            } else {
                completionSource.setException(e2);
            }
        }
    }
}
