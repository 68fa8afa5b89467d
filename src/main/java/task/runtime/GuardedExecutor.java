/*
 * Executor that forwards to a delegate and turns a failure to submit into a task outcome. The task
 * is canceled if the caller's token asked for cancellation and is failed with the exception
 * otherwise. ManagedTask builds one for each call and hands it to SerialExecutor.
 */
package task.runtime;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.CancellationTokenSource;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.tasks.CancellationToken;

public final class GuardedExecutor implements Executor {
    public final Executor delegate;

    public final CancellationToken cancellationToken;

    public final CancellationTokenSource cancelHandler;

    public final TaskCompletionSource completer;

    public GuardedExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancelHandler, TaskCompletionSource completionSource) {
        this.delegate = executor;
        this.cancellationToken = cancellationToken;
        this.cancelHandler = cancelHandler;
        this.completer = completionSource;
    }

    @Override
    public final void execute(Runnable runnable) {
        Executor executor = this.delegate;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Only RuntimeExceptions thrown by execute itself are handled here, not failures
            // inside the runnable.
            if (this.cancellationToken.isCancellationRequested()) {
                cancelHandler.cancel();
            } else {
                this.completer.setException(e);
            }
            // The exception is still rethrown after the task is settled; SerialExecutor.scheduleOn
            // catches a RejectedExecutionException and moves on to the next queued runnable.
            throw e;
        }
    }
}
