/*
 * Holds the TaskCompletion that the inherited dispatchTransaction settles, reached by casting the
 * stub back to this class.
 */
package location.internal;

import tasks.TaskCompletion;

public final class LocationStatusCallback extends LocationStatusCallbackStub {

    public final TaskCompletion completion;

    public LocationStatusCallback(TaskCompletion taskCompletion) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
        this.completion = taskCompletion;
    }
}
