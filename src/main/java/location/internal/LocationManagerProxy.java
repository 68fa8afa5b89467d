/*
 * A client-side proxy that turns each LocationManagerInterface call into one binder transaction.
 * It takes a data parcel from obtainData, writes the arguments in a fixed order and sends them
 * under a per-method transaction code. All methods but getLastLocation hand the parcel to
 * transactAndRecycle. getLastLocation runs its own transact so it can read a Location from the
 * reply.
 */
package location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationManagerProxy extends BinderProxy implements LocationManagerInterface {
    @Override
    public final void updateLocationRequest(zzdf zzdfVar) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeTypedObject(parcel, zzdfVar);
        transactAndRecycle(59, parcel);
    }

    @Override
    public final void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, SettingsCallback settingsCallback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeTypedObject(parcel, locationSettingsRequest);
        // The callback is written as a binder interface, the channel through which the service
        // reports the result.
        ParcelUtils.writeStrongInterface(parcel, settingsCallback);
        // The trailing null string is part of the argument layout. Parcels are read sequentially,
        // so dropping or moving it would shift what the service reads.
        parcel.writeString(null);
        transactAndRecycle(63, parcel);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        Parcel parcel = obtainData();
        // This method owns the reply parcel. It is recycled if transact or readException throws a
        // RuntimeException, and otherwise only after the Location has been read from it.
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(7, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path once the transaction has finished or
            // failed.
            parcel.recycle();
        }
        Location location = (Location) ParcelUtils.readTypedObject(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override
    public final void requestLocationUpdates(zzdb zzdbVar, LocationUpdateCallback updateCallback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeTypedObject(parcel, zzdbVar);
        ParcelUtils.writeStrongInterface(parcel, updateCallback);
        transactAndRecycle(89, parcel);
    }

    @Override
    public final void requestLastLocation(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeTypedObject(parcel, lastLocationRequest);
        ParcelUtils.writeStrongInterface(parcel, locationStatusCallback);
        transactAndRecycle(82, parcel);
    }

    @Override
    public final void requestLocationUpdatesWithRequest(zzdb zzdbVar, LocationRequest locationRequest, LocationUpdateCallback updateCallback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeTypedObject(parcel, zzdbVar);
        // Argument order matters: the zzdb comes first, then the LocationRequest, then the
        // callback. This mirrors requestLocationUpdates with the request inserted in the middle.
        ParcelUtils.writeTypedObject(parcel, locationRequest);
        ParcelUtils.writeStrongInterface(parcel, updateCallback);
        transactAndRecycle(88, parcel);
    }

    public LocationManagerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
