/*
 * Runnable with two roles. Kind 0 reports connection result code 4 to the handler of a
 * SignInCallbacks target, while any other kind runs a Runnable target through the deque taken from
 * TaskRuntime.localDeque.
 */
package app.apicall;

import com.google.android.gms.common.ConnectionResult;

import java.util.Deque;

import helpers.Preconditions;
import runtime.TaskRuntime;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ConnectionFailureHandler handler = ((SignInCallbacks) target).connectionCallbacks;
                ConnectionResult result = new ConnectionResult(4);
                ((ConnectionResultHandler) handler).handleResult(result);
                return;
            default:
                Runnable runnable = (Runnable) target;
                Deque<Runnable> deque = TaskRuntime.localDeque.get();
                Preconditions.checkNotNull(deque);
                deque.add(runnable);
                // Only the outermost call drains the queue; nested calls just enqueue.
                if (deque.size() <= 1) {
                    // The head is run before it is removed, so the deque holds at least one entry
                    // while it runs and any nested call sees a size above 1. For example, a
                    // runnable that dispatches two more has them run after it returns, in the
                    // order they were added.
                    do {
                        runnable.run();
                        deque.removeFirst();
                        runnable = deque.peekFirst();
                    } while (runnable != null);
                }
                return;
        }
    }
}
