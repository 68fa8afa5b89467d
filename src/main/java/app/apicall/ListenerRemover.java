/*
 * Completion listener that removes its TaskCompletionSource from the registry's pendingClients map
 * once the task completes, whatever the outcome. After that, failAll no longer sees that source.
 */
package app.apicall;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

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
