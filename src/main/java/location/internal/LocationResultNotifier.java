/*
 * Carries one LocationResult to a listener by calling its onLocationResult. The listener must be
 * an UpdatesCallback, and a failed notification is ignored.
 */
package location.internal;

import com.google.android.gms.location.LocationResult;

import api.ListenerWrapper;
import locationapi.UpdatesCallback;

public final class LocationResultNotifier implements ListenerWrapper.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final void notifyListener(Object obj) {
        ((UpdatesCallback) obj).onLocationResult(this.result);
    }
}
