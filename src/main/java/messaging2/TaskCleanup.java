/*
 * Completion handler that drops a request's entry from the owner's pendingRequests map under that
 * map's lock, then cancels the request's scheduled timeout.
 */
package messaging2;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class TaskCleanup implements lg.d_2 {
    public final RpcClient owner;
    public final String key;
    public final ScheduledFuture timeoutFuture;

    public TaskCleanup(RpcClient service, String name, ScheduledFuture timeout) {
        owner = service;
        key = name;
        timeoutFuture = timeout;
    }

    @Override
    public final void a(lg.i finished) {
        RpcClient self = owner;
        String name = key;
        Future timeout = timeoutFuture;

        synchronized (self.pendingRequests) {
            self.pendingRequests.remove(name);
        }

        // Passing false lets a timeout that is already running finish instead of interrupting it.
        timeout.cancel(/* mayInterruptIfRunning */ false);
    }
}
