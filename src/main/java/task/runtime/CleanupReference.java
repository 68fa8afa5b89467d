/*
 * Phantom reference to a CleanupRegistry, placed on the given queue once that object becomes
 * phantom reachable, carrying a cleanup action and the set it belongs to.
 */
package task.runtime;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference<Object> {

    public final Runnable cleanup;

    public final Set<CleanupReference> registry;

    public CleanupReference(CleanupRegistry cleanupRegistry, ReferenceQueue referenceQueue, Set set) {
        super(cleanupRegistry, referenceQueue);
        registry = set;
        // Cleanup is fixed to the shared do-nothing runnable, so running it has no effect.
        cleanup = NoOpRunnable.instance;
    }
}
