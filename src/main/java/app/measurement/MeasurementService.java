/*
 * Declares the calls made on the remote measurement service; each can fail with RemoteException.
 * MeasurementServiceProxy implements them by writing the arguments into a Parcel under a
 * per-method number. Most calls carry a zzo argument alongside their own data.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import java.util.List;

public interface MeasurementService extends IInterface {
    String getAppInstanceId(zzo appInfo) throws RemoteException;

    void setConditionalProperty(zzae property, zzo appInfo) throws RemoteException;

    void recordEventAt(long timestamp, String name, String origin, String appId) throws RemoteException;

    void resetAnalyticsData(zzo appInfo) throws RemoteException;

    /**
     * Unlike getConditionalPropertiesForApp, this lookup is keyed by an appId string rather than
     * by a zzo.
     */
    List<zzae> getConditionalProperties(String appId, String origin, String name) throws RemoteException;

    void recordAppLaunch(zzo appInfo) throws RemoteException;

    zzaj fetchAppEventParams(zzo appInfo) throws RemoteException;

    List<zzon> getUserProperties(String origin, String name, boolean includeInternal, zzo appInfo) throws RemoteException;

    void setAppState(zzo appInfo) throws RemoteException;

    List queryTriggers(Bundle options, zzo appInfo) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, zzo appInfo) throws RemoteException;

    /**
     * The only call here that returns raw bytes instead of typed objects.
     */
    byte[] computeEventBytes(zzbf event, String appId) throws RemoteException;

    List<zzae> getConditionalPropertiesForApp(String origin, String name, zzo appInfo) throws RemoteException;

    void deleteAppData(zzo appInfo) throws RemoteException;

    void removeAppSession(zzo appInfo) throws RemoteException;

    void logEvent(zzbf event, zzo appInfo) throws RemoteException;

    /**
     * The string-keyed counterpart of getUserProperties, taking an appId in place of a zzo.
     */
    List<zzon> getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal) throws RemoteException;

    void beginSession(zzo appInfo) throws RemoteException;

    void endSession(zzo appInfo) throws RemoteException;

    void setUserProperty(zzon userProperty, zzo appInfo) throws RemoteException;
}
