/*
 * A binder callback stub for location updates that keeps a LocationClientState as its token.
 */
package location.internal;

import api.ListenerWrapper;
import locationapi.CallbackBinder;

public final class LocationCallbackStub extends CallbackBinder {

    public final ClientToken token;

    public LocationCallbackStub(LocationClientState locationClientState) {
        super("com.google.android.gms.location.ILocationCallback");
        this.token = locationClientState;
    }

    @Override
    public final void release() {
        // The cast holds because the constructor only ever stores a LocationClientState.
        LocationClientState locationClientState = (LocationClientState) this.token;
        ListenerWrapper listenerWrapper;
        // The wrapper is read under the state's lock but posted to outside it, so the lock is not
        // held while post runs.
        synchronized (locationClientState) {
            listenerWrapper = locationClientState.listenerWrapper;
        }
        listenerWrapper.post(new RemoveListenerNotifier(this));
    }
}
