/*
 * getId, equals and hashCode each make a single call on the delegate and return its answer. This
 * means wrapper equality follows the delegate's equalsRemote rather than object identity.
 */
package maps.parcel;

import android.os.RemoteException;

import mapsinternal.MarkerDelegate;

/**
 * Wraps a remote marker delegate and rethrows its remote failures unchecked.
 */
public class MarkerHandleWrapper {

    /**
     * Non-null and fixed once the constructor returns, so no method needs its own null check.
     */
    public final MarkerDelegate delegate;

    public MarkerHandleWrapper(MarkerDelegate delegate) {
        // Fails at construction rather than at the first remote call.
        if (delegate == null) {
            throw new NullPointerException("null reference");
        }
        this.delegate = delegate;
    }

    /**
     * Returns the ID of the marker.
     */
    public final String getId() {
        try {
            return delegate.getId();
        } catch (RemoteException e) {
            throw new IllegalBranchException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is not a wrapper, null included, is unequal without a remote call.
        if (!(other instanceof MarkerHandleWrapper)) {
            return false;
        }
        try {
            return delegate.equalsRemote(((MarkerHandleWrapper) other).delegate);
        } catch (RemoteException e) {
            throw new IllegalBranchException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            // Taken from the delegate rather than from identity, so it follows the same remote
            // source that equals consults.
            return delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new IllegalBranchException(e);
        }
    }

}
