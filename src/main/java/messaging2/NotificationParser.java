package messaging2;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class NotificationParser implements lg.a_2 {
    public static final NotificationParser INSTANCE = new NotificationParser();

    @Override
    public final Object f(lg.i task) {
        Bundle wrapper = (Bundle) task.i();
        // A missing "notification_data" intent gives a null result; a null wrapper bundle throws.
        Intent intent = (Intent) wrapper.getParcelable("notification_data");
        if (intent != null) {
            return new CloudMessage(intent);
        }
        return null;
    }
}
