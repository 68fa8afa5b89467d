/*
 * Runnable that does one of two jobs, picked by type. Type 0 resolves a flag value for the
 * storage's app id into a shared AtomicReference and wakes a thread waiting on it. Any other type
 * sends an app launch to the connected service, marks it sent in the local store and pushes queued
 * data.
 */
package app.measurement;

import android.os.RemoteException;

import checks.Preconditions;

import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object payload;
    public final ServiceHost target;

    public DispatchTask(ServiceHost serviceHost, Object payload, int type) {
        this.type = type;
        this.payload = payload;
        this.target = serviceHost;
    }

    @Override
    public final void run() {
        // Type 0 needs an EventStorage target and an AtomicReference payload; other types need a
        // ServiceConnector target and a zzo payload, or the casts fail.
        switch (this.type) {
            case 0:
                // notify must run while holding the reference's monitor, and the finally wakes the
                // waiter even if resolving the flag throws.
                synchronized ((AtomicReference) this.payload) {
                    try {
                        ((AtomicReference) this.payload).set(((EventStorage) this.target).config().resolveFlagValue(((EventStorage) this.target).appInfo().getAppId(), Flags.DISPATCH_FLAG));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            default:
                Object payload = this.payload;
                ServiceHost serviceHost = this.target;
                ServiceConnector serviceConnector = (ServiceConnector) serviceHost;
                MeasurementService measurementService = serviceConnector.service;
                // Without a connection the launch is logged and dropped, not retried here.
                if (measurementService == null) {
                    serviceConnector.logger().error.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    Preconditions.checkNotNull((zzo) payload);
                    measurementService.sendAppLaunch((zzo) payload);
                    ((ServiceConnector) serviceHost).localStore().onAppLaunchSent();
                    ((ServiceConnector) serviceHost).sendQueuedData(measurementService, null, (zzo) payload);
                    ((ServiceConnector) serviceHost).afterServiceCall();
                    return;
                } catch (RemoteException e) {
                    serviceConnector.logger().error.logWithValue(e, "Failed to send app launch to the service");
                    return;
                }
        }
    }
}
