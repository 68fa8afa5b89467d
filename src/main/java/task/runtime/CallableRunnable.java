/*
 * Runs a Callable and reports its outcome to a TaskCompletionSource, so the Task owned by that
 * source completes with the call's result or with an exception.
 */
package task.runtime;

import java.util.concurrent.Callable;

import error.CodedException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CallableRunnable implements Runnable {
    
    public final Callable callable;

    public final TaskCompletionSource completer;

    public CallableRunnable(Callable callable, TaskCompletionSource completionSource) {
        this.callable = callable;
        this.completer = completionSource;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        TaskCompletionSource completionSource = this.completer;
        Object result;
        try {
            result = callable.call();
        } catch (CodedException codedException) {
            completionSource.setException(codedException);
            return;
        } catch (Exception e) {
            completionSource.setException(new CodedException("Internal error has occurred when executing ML Kit tasks", e));
            return;
        }
        // Reached only when call() returned normally; a null result is passed on unchanged.
        completionSource.setResult(result);
    }
}
