/*
 * Client side of MeasurementService. Each method writes its arguments into a Parcel obtained from
 * v0 in a fixed order, then passes that Parcel with a method number to w0 when a result is
 * expected or to x0 when not. Calls through w0 read their result from the returned reply Parcel
 * and recycle it before returning. The number and the write order together form the wire contract:
 * the remote side has to read the same values in the same sequence, and reordering writes or
 * changing a number breaks that pairing without any compile error.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends s0_2 implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final String getAppInstanceId(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        Parcel reply = w0(11, data);
        // The string is read out before recycle, since a recycled Parcel may be reused for other
        // data.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setConditionalProperty(zzae property, zzo appInfo) throws RemoteException {
        Parcel data = v0();
        // The zzae is written before the zzo, matching the parameter order.
        u0_2.c(data, property);
        u0_2.c(data, appInfo);
        x0(12, data);
    }

    @Override
    public final void recordEventAt(long timestamp, String name, String origin, String appId) throws RemoteException {
        Parcel data = v0();
        // The four values go as primitives in parameter order, with no zzo.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        x0(10, data);
    }

    @Override
    public final void resetAnalyticsData(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        x0(27, data);
    }

    @Override
    public final List<zzae> getConditionalProperties(String appId, String origin, String name) throws RemoteException {
        Parcel data = v0();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = w0(17, data);
        // The list is built with zzae.CREATOR, so each element is decoded as a zzae before the
        // reply is recycled.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void recordAppLaunch(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        x0(25, data);
    }

    @Override
    public final zzaj fetchAppEventParams(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        Parcel reply = w0(21, data);
        // The result is decoded from the reply with zzaj.CREATOR before the reply is recycled.
        zzaj params = u0_2.a(reply, zzaj.CREATOR);
        reply.recycle();
        return params;
    }

    @Override
    public final List<zzon> getUserProperties(String origin, String name, boolean includeInternal, zzo appInfo) throws RemoteException {
        Parcel data = v0();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = u0_2.a;
        // The boolean travels as an int, 1 for true and 0 for false, between the name and the zzo.
        data.writeInt(includeInternal ? 1 : 0);
        u0_2.c(data, appInfo);
        Parcel reply = w0(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzon.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setAppState(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        x0(26, data);
    }

    @Override
    public final List queryTriggers(Bundle options, zzo appInfo) throws RemoteException {
        Parcel data = v0();
        // Here the zzo is written before options, the reverse of the parameter order, so this
        // sequence must be kept even though it differs from the signature.
        u0_2.c(data, appInfo);
        u0_2.c(data, options);
        Parcel reply = w0(24, data);
        // Elements are decoded as zzno, which is why the return type is a raw List.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] computeEventBytes(zzbf event, String appId) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, event);
        data.writeString(appId);
        Parcel reply = w0(9, data);
        // The byte array is copied out of the reply before recycle.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final List<zzae> getConditionalPropertiesForApp(String origin, String name, zzo appInfo) throws RemoteException {
        Parcel data = v0();
        data.writeString(origin);
        data.writeString(name);
        // The two strings come first and the zzo last, as in the signature.
        u0_2.c(data, appInfo);
        Parcel reply = w0(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void deleteAppData(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        x0(6, data);
    }

    @Override
    public final void removeAppSession(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        x0(4, data);
    }

    @Override
    public final void logEvent(zzbf event, zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, event);
        u0_2.c(data, appInfo);
        x0(1, data);
    }

    @Override
    public final List<zzon> getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal) throws RemoteException {
        Parcel data = v0();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = u0_2.a;
        // Uses the same int encoding of the boolean as getUserProperties, but here it is the last
        // value written and no zzo follows.
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = w0(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzon.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void beginSession(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        x0(18, data);
    }

    @Override
    public final void endSession(zzo appInfo) throws RemoteException {
        Parcel data = v0();
        u0_2.c(data, appInfo);
        x0(20, data);
    }

    @Override
    public final void setUserProperty(zzon userProperty, zzo appInfo) throws RemoteException {
        Parcel data = v0();
        // The zzon precedes the zzo.
        u0_2.c(data, userProperty);
        u0_2.c(data, appInfo);
        x0(2, data);
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters, zzo appInfo) throws RemoteException {
        Parcel data = v0();
        // The Bundle precedes the zzo, unlike queryTriggers, which writes the zzo first.
        u0_2.c(data, parameters);
        u0_2.c(data, appInfo);
        x0(19, data);
    }
}
