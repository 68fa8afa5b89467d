/*
 * Drops one hold on a ManagedTask. When the count reaches zero it releases the detector engine and
 * clears initialized, so the next TaskRunnable loads the engine again.
 */
package task.runtime;

import common.Preconditions;

import detector.DetectorTask;

import internal.SharedCache;
import internal.SharedPool;

public final class ReleaseRunnable implements Runnable {

    public final ManagedTask task;

    public ReleaseRunnable(ModelTask modelTask) {
        this.task = modelTask;
    }

    @Override
    public final void run() {
        ManagedTask managedTask = this.task;
        int remaining = managedTask.refCount.decrementAndGet();
        // A negative count means there were more releases than holds, and it fails the
        // precondition.
        Preconditions.checkCondition(remaining >= 0);
        if (remaining == 0) {

            // The engine is released under the DetectorTask's lock, the same lock TaskRunnable
            // takes to load it.
            DetectorTask detectorTask = (DetectorTask) managedTask;
            synchronized (detectorTask) {
                detectorTask.engine.release();
                DetectorTask.released = true;
            }

            managedTask.initialized.set(false);
        }
        // The shared cache and pool are cleared on every release, not only on the last one.
        SharedCache.entries.clear();
        SharedPool.items.clear();
    }
}
