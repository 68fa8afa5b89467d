/*
 * Receives the service's reply to a last-location request as binder code 1 and completes the task
 * with the reply's Status and Location.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import util.SizeUtils;

public abstract class LocationStatusCallbackStub extends BinderStub {
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel) throws RemoteException {
        // Any other code returns false without reading the parcel.
        if (i != 1) {
            return false;
        }
        // Status must be read before Location because parcels are read in write order.
        // enforceNoDataAvail then runs on what remains.
        Status status = (Status) ParcelUtils.readTypedObject(parcel, Status.CREATOR);
        Location location = (Location) ParcelUtils.readTypedObject(parcel, Location.CREATOR);
        ParcelUtils.enforceNoDataAvail(parcel);
        SizeUtils.completeWithStatus(status, location, ((LocationStatusCallback) this).completion);
        return true;
    }

    public LocationStatusCallbackStub(String str) {
        super(str);
    }
}
