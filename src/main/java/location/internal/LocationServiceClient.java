/*
 * A client for the location manager service. It supplies its ServiceClient base with the service
 * descriptor, start action and API feature list, and wraps the returned binder as a
 * LocationManagerInterface. It also keeps three listener maps that onDisconnected clears.
 * isFeatureAvailable compares the features reported by the connected service with a requested
 * Feature.
 */
package location.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import api.ConnectionListener;
import api.FailureListener;
import client.ClientConfig;
import client.ServiceClient;
import collection.CompactMap;
import locationapi.LocationFeatures;

public final class LocationServiceClient extends ServiceClient {
    /**
     * onDisconnected locks each of these maps on itself before clearing it.
     */
    public final CompactMap locationListeners;
    public final CompactMap settingsListeners;
    public final CompactMap statusListeners;

    public LocationServiceClient(Context context, Looper looper, ClientConfig clientConfig, ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, looper, 23, clientConfig, connectionListener, failureListener);
        this.locationListeners = new CompactMap<>();
        this.settingsListeners = new CompactMap<>();
        this.statusListeners = new CompactMap<>();
    }

    @Override
    public final Feature[] getApiFeatures() {
        return LocationFeatures.ALL;
    }

    @Override
    public final void onDisconnected() {
        System.currentTimeMillis();
        // Each map is cleared under its own monitor, one after another, so no two of these locks
        // are ever held together here.
        synchronized (this.locationListeners) {
            this.locationListeners.clear();
        }
        synchronized (this.settingsListeners) {
            this.settingsListeners.clear();
        }
        synchronized (this.statusListeners) {
            this.statusListeners.clear();
        }
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        LocationManagerInterface managerInterface;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            managerInterface = null;
        } else {
            // queryLocalInterface returns an implementation in this process, if there is one. A
            // local LocationManagerInterface is used directly, and any other binder is wrapped in
            // a LocationManagerProxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            managerInterface = localInterface instanceof LocationManagerInterface ? (LocationManagerInterface) localInterface : new LocationManagerProxy(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
        }
        return managerInterface;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    /**
     * Looks up the service's feature by its name s. It returns true only when that feature exists
     * and its e2() is at least the requested one: a request of 2 against a match of 1 gives false.
     * A null feature array also gives false.
     */
    public final boolean isFeatureAvailable(Feature feature) {
        Feature match;
        Feature[] features = getAvailableFeatures();
        if (features == null) {
            return false;
        }
        int length = features.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                // Reaching the end without a name match leaves match null, which the final check
                // turns into false.
                match = null;
                break;
            }
            match = features[i];
            if (feature.s.equals(match.s)) {
                break;
            }
            i++;
        }
        return match != null && match.e2() >= feature.e2();
    }
}
