/*
 * Asks the connected measurement service for trigger URIs for one app and stores them in a shared
 * AtomicReference, then notifies a thread waiting on that reference.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import checks.Preconditions;

import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUriFetcher implements Runnable {
    public final AtomicReference result;
    public final zzo event;
    public final Bundle params;
    public final ServiceConnector measurement;

    public TriggerUriFetcher(ServiceConnector serviceConnector, AtomicReference atomicReference, zzo app, Bundle bundle) {
        this.result = atomicReference;
        this.event = app;
        this.params = bundle;
        this.measurement = serviceConnector;
    }

    @Override
    public final void run() {
        // The whole body runs under the reference's monitor so notify is legal and the waiter sees
        // the value once it wakes.
        synchronized (this.result) {
            try {
                ServiceConnector serviceConnector = this.measurement;
                MeasurementService measurementService = serviceConnector.service;
                // When not connected or when the call throws, the reference keeps its prior value,
                // yet the finally still notifies, so the waiter must check the value.
                if (measurementService == null) {
                    serviceConnector.logger().error.log("Failed to get trigger URIs; not connected to service");
                    return;
                }
                Preconditions.checkNotNull(this.event);
                AtomicReference atomicReference = this.result;
                zzo app = this.event;
                atomicReference.set(measurementService.getTriggerUris(this.params, app));
                this.measurement.afterServiceCall();
            } catch (RemoteException e) {
                this.measurement.logger().error.logWithValue(e, "Failed to get trigger URIs; remote exception");
            } finally {
                this.result.notify();
            }
        }
    }
}
