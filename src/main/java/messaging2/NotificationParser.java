/*
 * Turns a completed task holding a Bundle into a CloudMessage built from its "notification_data"
 * Intent, or null when that entry is absent.
 */
package messaging2;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NotificationParser implements Continuation {
    public static final NotificationParser INSTANCE = new NotificationParser();

    @Override
    public final Object then(Task task) {
        // getResult throws if the task failed.
        Bundle wrapper = (Bundle) task.getResult();
        Intent intent = (Intent) wrapper.getParcelable("notification_data");
        if (intent != null) {
            return new CloudMessage(intent);
        }
        return null;
    }
}
