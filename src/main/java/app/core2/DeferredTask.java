/*
 * Pairs a source object with an argument and acts both as a future source and as a runnable task,
 * with each entry point casting the two stored objects to the types it expects.
 */
package app.core2;

import future.FutureAdapter;
import storage.StoreAccess;
import app.task.TaskRunner;
import transport.Destination;

public final class DeferredTask implements FutureAdapter.Source, TaskRunner.Task {
    public final Object source;
    public final Object argument;

    public DeferredTask(Object source, Object argument) {
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object attach(FutureAdapter.Completion completion) {
        // JsonSettings can never be constructed, so this path always fails.
        ((JsonSettings) source).getClass();
        throw null;
    }

    @Override
    public final Object execute() {
        // The casts throw ClassCastException if the task was built with other types; the result is
        // whatever the store's read returns for that destination.
        StoreAccess storeAccess = (StoreAccess) source;
        Destination destination = (Destination) argument;
        return storeAccess.store.read(destination);
    }
}
