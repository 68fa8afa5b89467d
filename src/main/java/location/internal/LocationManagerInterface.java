/*
 * A binder interface to the location manager service. Each method sends one request. Methods with
 * a callback parameter get their results back through that object rather than as a return value,
 * and getLastLocation returns its Location directly. Every method declares RemoteException for a
 * failed call to the service.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public interface LocationManagerInterface extends IInterface {
    @Deprecated
    void updateLocationRequest(zzdf zzdfVar) throws RemoteException;

    void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, SettingsCallback settingsCallback) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;

    void requestLocationUpdates(zzdb zzdbVar, LocationUpdateCallback updateCallback) throws RemoteException;

    @Deprecated
    void requestLastLocation(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback) throws RemoteException;

    void requestLocationUpdatesWithRequest(zzdb zzdbVar, LocationRequest locationRequest, LocationUpdateCallback updateCallback) throws RemoteException;
}
