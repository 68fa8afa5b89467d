/*
 * Runs when a location callback is released. It marks the client state as no longer receiving
 * updates and, if there is a listener key, unregisters it through the state's API client.
 */
package location.internal;

import api.ListenerWrapper;
import locationapi.UpdatesCallback;

public final class RemoveListenerNotifier implements ListenerWrapper.Notifier {
    public final LocationCallbackStub callbackStub;

    public RemoveListenerNotifier(LocationCallbackStub locationCallbackStub) {
        this.callbackStub = locationCallbackStub;
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final void notifyListener(Object obj) {
        UpdatesCallback callback = (UpdatesCallback) obj;
        LocationClientState locationClientState = (LocationClientState) this.callbackStub.token;
        ListenerWrapper.Key listenerKey;
        // The flag is cleared and the key read under the same lock, so both reflect one moment of
        // the shared state.
        synchronized (locationClientState) {
            locationClientState.receivingUpdates = false;
            listenerKey = locationClientState.listenerWrapper.listenerKey;
        }
        // A null key means there is nothing to unregister, so the call is skipped.
        if (listenerKey != null) {
            locationClientState.apiClient.unregisterListener(listenerKey, 2441);
        }
    }
}
