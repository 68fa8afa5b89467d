/*
 * Decodes incoming binder transactions for the measurement service and forwards each to the
 * matching method of MeasurementServiceImpl. For a known code, v0 reads arguments from the parcel
 * in a fixed order, calls u0_2.d, invokes the method, writes no-exception to the reply followed by
 * any result, and returns true. Codes without a case return false. Every case casts this to
 * MeasurementServiceImpl, so a subclass of any other type fails at dispatch. Cases 7, 13 and 28 do
 * their own checks and scheduling inline instead of delegating a single call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.cb_2;
import com.google.android.gms.internal.measurement.db_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public abstract class ServiceStub extends v0_2 implements MeasurementService {
    @Override
    public final boolean v0(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Boolean arguments are sent as ints; these start false and become true only when the read
        // int is non-zero.
        boolean flag = false;
        boolean includeInternal = false;
        // Remains null if the user-property query in case 7 fails, so the reply then carries a
        // null typed list.
        List<zzon> userProperties = null;
        switch (code) {
            case 1: {
                // Reads must follow the order the sender wrote them, since parcel data is read
                // sequentially; swapping these two would misparse the call.
                zzbf event = u0_2.a(parcel, zzbf.CREATOR);
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).logEvent(event, app);
                // writeNoException goes first in every case so the caller can check for errors
                // before reading results.
                reply.writeNoException();
                return true;
            }
            case 2: {
                zzon property = u0_2.a(parcel, zzon.CREATOR);
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).setUserProperty(property, app);
                reply.writeNoException();
                return true;
            }
            case 4: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).sendAppLaunch(app);
                reply.writeNoException();
                return true;
            }
            case 5: {
                zzbf event = u0_2.a(parcel, zzbf.CREATOR);
                // The two strings are passed positionally to logEventForPackage, after the event.
                String first = parcel.readString();
                String second = parcel.readString();
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).logEventForPackage(event, first, second);
                reply.writeNoException();
                return true;
            }
            case 6: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).onAppRegistered(app);
                reply.writeNoException();
                return true;
            }
            case 7: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                // Any non-zero int counts as true, for example 2 as well as 1.
                if (parcel.readInt() != 0) {
                    includeInternal = true;
                }
                u0_2.d(parcel);
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this;
                // The app is checked before its s field is used as the key for the query.
                measurementServiceImpl.checkApp(app);
                String appId = app.s;
                Preconditions.checkNotNull(appId);
                AppMeasurement appMeasurement = measurementServiceImpl.appMeasurement;
                try {
                    // Runs the query on the scheduler and blocks the binder thread in get until it
                    // finishes.
                    List<UserPropertyEntry> entries = (List) appMeasurement.scheduler().submit(new UserPropertiesQuery(measurementServiceImpl, appId)).get();
                    // Filtered copies go into a new list sized for the worst case where nothing is
                    // skipped.
                    ArrayList result = new ArrayList(entries.size());
                    for (UserPropertyEntry entry : entries) {
                        // Internal properties are only returned when the caller asked for them.
                        if (includeInternal || !EventProcessor.isInternalProperty(entry.name)) {
                            result.add(new zzon(entry));
                        }
                    }
                    userProperties = result;
                } catch (InterruptedException | ExecutionException e) {
                    // On interrupt or query failure the error is logged with the wrapped app id
                    // and the reply still succeeds, carrying null.
                    Logger logger = appMeasurement.logger();
                    RxByNumberFragmentHost loggedAppId = Logger.wrapAppId(appId);
                    logger.error.logWithValues("Failed to get user properties. appId", loggedAppId, e);
                }
                reply.writeNoException();
                // writeTypedList with a null list writes a null marker instead of a count.
                reply.writeTypedList(userProperties);
                return true;
            }
            case 9: {
                zzbf event = u0_2.a(parcel, zzbf.CREATOR);
                // Only one string follows the event here, unlike case 5.
                String packageName = parcel.readString();
                u0_2.d(parcel);
                // The serialized event is written back as a byte array after the no-exception
                // marker.
                byte[] bytes = ((MeasurementServiceImpl) this).serializeEvent(event, packageName);
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10: {
                // The long is read before the three strings, matching the argument order of
                // setUserId.
                long readLong = parcel.readLong();
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).setUserId(readLong, first, second, third);
                reply.writeNoException();
                return true;
            }
            case 11: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                // A null id is written as a null string, which the caller reads back as null.
                String appInstanceId = ((MeasurementServiceImpl) this).getAppInstanceId(app);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            }
            case 12: {
                zzae conditionalProperty = u0_2.a(parcel, zzae.CREATOR);
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).setConditionalProperty(conditionalProperty, app);
                reply.writeNoException();
                return true;
            }
            case 13: {
                zzae conditionalProperty = u0_2.a(parcel, zzae.CREATOR);
                u0_2.d(parcel);
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this;
                // The property, its A field and a non-empty s field are required before the caller
                // is checked against s.
                Preconditions.checkNotNull(conditionalProperty);
                Preconditions.checkNotNull(conditionalProperty.A);
                Preconditions.checkNotEmpty(conditionalProperty.s);
                measurementServiceImpl.checkCaller(conditionalProperty.s, true);
                // Work happens asynchronously on the worker with a new zzae built from the parsed
                // one, so the reply is sent before it runs.
                measurementServiceImpl.runOnWorker(new ConditionalPropertyTask(0, measurementServiceImpl, new zzae(conditionalProperty)));
                reply.writeNoException();
                return true;
            }
            case 14: {
                String first = parcel.readString();
                String second = parcel.readString();
                ClassLoader classLoader = u0_2.a;
                // Here the flag is read between the two strings and the zzo, unlike case 15 where
                // it follows three strings.
                if (parcel.readInt() != 0) {
                    flag = true;
                }
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                // The reply carries whatever list getUserProperties returns, written as a typed
                // list.
                List properties = ((MeasurementServiceImpl) this).getUserProperties(first, second, flag, app);
                reply.writeNoException();
                reply.writeTypedList(properties);
                return true;
            }
            case 15: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                ClassLoader classLoader = u0_2.a;
                if (parcel.readInt() != 0) {
                    flag = true;
                }
                u0_2.d(parcel);
                // Case 15 reads three strings, then the flag, and takes no zzo.
                List properties = ((MeasurementServiceImpl) this).getUserPropertiesForPackage(first, second, third, flag);
                reply.writeNoException();
                reply.writeTypedList(properties);
                return true;
            }
            case 16: {
                String first = parcel.readString();
                String second = parcel.readString();
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                List properties = ((MeasurementServiceImpl) this).getConditionalProperties(first, second, app);
                reply.writeNoException();
                reply.writeTypedList(properties);
                return true;
            }
            case 17: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                u0_2.d(parcel);
                List properties = ((MeasurementServiceImpl) this).getConditionalPropertiesForPackage(first, second, third);
                reply.writeNoException();
                reply.writeTypedList(properties);
                return true;
            }
            case 18: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).onAppReset(app);
                reply.writeNoException();
                return true;
            }
            case 19: {
                // The Bundle comes before the zzo here, while case 24 reads the zzo first; each
                // order must match its sender.
                Bundle bundle = u0_2.a(parcel, Bundle.CREATOR);
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).setEventParams(bundle, app);
                reply.writeNoException();
                return true;
            }
            case 20: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).onAppUpdated(app);
                reply.writeNoException();
                return true;
            }
            case 21: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                zzaj appConfig = ((MeasurementServiceImpl) this).getAppConfig(app);
                reply.writeNoException();
                // A leading int tells the caller whether a config follows: 0 for none, 1 followed
                // by the config's parcel data.
                if (appConfig == null) {
                    reply.writeInt(0);
                    return true;
                }
                reply.writeInt(1);
                appConfig.writeToParcel(reply, 1);
                return true;
            }
            case 24: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                Bundle bundle = u0_2.a(parcel, Bundle.CREATOR);
                u0_2.d(parcel);
                List triggerUris = ((MeasurementServiceImpl) this).getTriggerUris(bundle, app);
                reply.writeNoException();
                reply.writeTypedList(triggerUris);
                return true;
            }
            case 25: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).onConsentChanged(app);
                reply.writeNoException();
                return true;
            }
            case 26: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).onSessionStarted(app);
                reply.writeNoException();
                return true;
            }
            case 27: {
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                ((MeasurementServiceImpl) this).onAppBackgrounded(app);
                reply.writeNoException();
                return true;
            }
            case 28: {
                Bundle bundle = u0_2.a(parcel, Bundle.CREATOR);
                zzo app = u0_2.a(parcel, zzo.CREATOR);
                u0_2.d(parcel);
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this;
                ((cb_2) db_2.z.get()).zza();
                // When the flag is off, the bundle is read and discarded and the caller still gets
                // a plain success reply.
                if (measurementServiceImpl.appMeasurement.settings().isFlagEnabled(null, Flags.BUNDLE_TASK_FLAG)) {
                    measurementServiceImpl.checkApp(app);
                    String appId = app.s;
                    Preconditions.checkNotNull(appId);
                    // BundleTask is filled field by field, so all three fields must be set before
                    // it is handed to the worker.
                    BundleTask bundleTask = new BundleTask();
                    bundleTask.service = measurementServiceImpl;
                    bundleTask.bundle = bundle;
                    bundleTask.appId = appId;
                    // Scheduling on the worker means the reply is sent before the bundle task
                    // runs.
                    measurementServiceImpl.runOnWorker(bundleTask);
                }
                reply.writeNoException();
                return true;
            }
            // Unknown codes return false without touching the reply, leaving the transaction
            // unhandled here.
            default:
                return false;
        }
    }

    public ServiceStub(String descriptor) {
        super(descriptor);
    }
}
