/*
 * Holds the TaskCompletion that the inherited settings dispatch completes, reached by casting the
 * stub back to this class.
 */
package location.internal;

import tasks.TaskCompletion;

public final class SettingsCallback extends SettingsCallbackStub {

    public final TaskCompletion completion;

    public SettingsCallback(TaskCompletion taskCompletion) {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
        this.completion = taskCompletion;
    }
}
