/*
 * A listener notifier whose callbacks do nothing. notifyListener only casts its argument to
 * UpdatesCallback.
 */
package location.internal;

import api.ListenerWrapper;
import locationapi.UpdatesCallback;

public final class NoOpNotifier implements ListenerWrapper.Notifier {
    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final void notifyListener(Object obj) {
        UpdatesCallback callback = (UpdatesCallback) obj;
    }
}
