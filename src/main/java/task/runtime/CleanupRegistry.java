/*
 * Holds the reference queue and a synchronized set shared by CleanupReference instances, so the
 * references can be tracked from several threads.
 */
package task.runtime;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CleanupRegistry {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Set<CleanupReference> cleanupSet = Collections.synchronizedSet(new HashSet<>());
}
