package app.apicall;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * Removes a completed task source from the registry's pending clients.
 */
public final class ListenerRemover implements OnCompleteListener {
    public final TaskCompletionSource client;
    public final PendingResultRegistry registry;

    public ListenerRemover(PendingResultRegistry registry, TaskCompletionSource client) {
        this.registry = registry;
        this.client = client;
    }

    @Override
    public final void onComplete(Task task) {
        registry.pendingClients.remove(this.client);
    }
}
