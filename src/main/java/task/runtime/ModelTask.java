/*
 * ManagedTask whose subclasses implement performTask, turning an InputImage into a List of results
 * and signaling failure with CodedException.
 */
package task.runtime;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

import error.CodedException;

import image.InputImage;

public abstract class ModelTask<T, S> extends ManagedTask {
    @RecentlyNonNull
    public abstract List performTask(@RecentlyNonNull InputImage image) throws CodedException;
}
