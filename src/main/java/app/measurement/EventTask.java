/*
 * Runnable that runs one of three jobs, chosen by type. Type 0 processes an app after checking the
 * worker thread and that measurement has started. Type 1 turns a Bundle into a conditional user
 * property with its triggered, timed-out and expired events and hands it to the remote service.
 * Any other type reacts to the measurement service disconnecting by dropping the binding and
 * starting a new connection.
 */
package app.measurement;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcelable;

import checks.Preconditions;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

public final class EventTask implements Runnable {
    public final int type;
    public final Parcelable payload;
    public final Object target;

    public EventTask(Object target, Parcelable payload, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        Parcelable parcelable = this.payload;
        Object obj = this.target;
        // The type fixes the expected classes: 0 needs a MeasurementServiceImpl and a zzo, 1 an
        // EventStorage and a Bundle, and others a ConnectionHolder and a ComponentName.
        switch (i) {
            case 0:
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) obj;
                measurementServiceImpl.appMeasurement.prepare();
                zzo app = (zzo) parcelable;
                AppMeasurement appMeasurement = measurementServiceImpl.appMeasurement;
                appMeasurement.scheduler().checkOnWorkerThread();
                appMeasurement.checkStarted();
                // The zzo's s field must be non-empty before the app is processed.
                Preconditions.checkNotEmpty(app.s);
                appMeasurement.processApp(app);
                return;
            case 1:
                EventStorage eventStorage = (EventStorage) obj;
                Bundle bundle = (Bundle) parcelable;
                eventStorage.checkOnWorkerThread();
                eventStorage.checkInitialized();
                Preconditions.checkNotNull(bundle);
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                // Name and origin must be non-empty and value present; the other keys may be
                // absent, in which case Bundle.getLong gives 0 and getString gives null.
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Preconditions.checkNotNull(bundle.get("value"));
                // When measurement is disabled nothing is created or sent, only a verbose log.
                if (!((AppRuntime) eventStorage.runtime).isEnabled()) {
                    eventStorage.logger().verbose.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                zzon property = new zzon(name, origin, bundle.getLong("triggered_timestamp"), bundle.get("value"));
                zzbf triggeredEvent;
                zzbf timedOutEvent;
                zzbf expiredEvent;
                // An IllegalArgumentException from any of the three createEvent calls drops the
                // whole property silently, so none is sent with a partial set of events.
                try {
                    EventProcessor processor = eventStorage.eventProcessor();
                    bundle.getString("app_id");
                    triggeredEvent = processor.createEvent(bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0L, true);
                    EventProcessor timedOutProcessor = eventStorage.eventProcessor();
                    bundle.getString("app_id");
                    timedOutEvent = timedOutProcessor.createEvent(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0L, true);
                    EventProcessor expiredProcessor = eventStorage.eventProcessor();
                    bundle.getString("app_id");
                    expiredEvent = expiredProcessor.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0L, true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                String appId = bundle.getString("app_id");
                long creationTimestamp = bundle.getLong("creation_timestamp");
                String triggerEventName = bundle.getString("trigger_event_name");
                long triggerTimeout = bundle.getLong("trigger_timeout");
                // The three events sit in separate constructor slots (timed-out after the trigger
                // name, triggered after the timeout, expired after the time to live), so
                // reordering the arguments mixes them up.
                eventStorage.remoteService().setConditionalProperty(new zzae(appId, origin, property, creationTimestamp, false, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, bundle.getLong("time_to_live"), expiredEvent));
                return;
            default:
                ServiceConnector connector = ((ConnectionHolder) obj).connector;
                ComponentName componentName = (ComponentName) parcelable;
                connector.checkOnWorkerThread();
                // Only a still-bound service triggers a reconnect; a second disconnect notice
                // finds service null and does nothing.
                if (connector.service != null) {
                    connector.service = null;
                    connector.logger().verbose.logWithValue(componentName, "Disconnected from device MeasurementService");
                    connector.checkOnWorkerThread();
                    connector.startConnection();
                }
                return;
        }
    }
}
