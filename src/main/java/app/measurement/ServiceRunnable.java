/*
 * Runs one of two jobs chosen by mode. Mode 0 looks up a config setting for the app id and hands
 * it to a thread waiting on the AtomicReference payload. Every other mode reports whether
 * measurement is enabled to the receiver passed as payload.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceRunnable implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object target;

    public ServiceRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Waiting threads are woken once the setting has been stored
                synchronized ((AtomicReference) this.payload) {
                    // notify sits in finally, so a waiter is woken even if the lookup throws; in
                    // that case the reference keeps its previous value.
                    try {
                        ((AtomicReference) this.payload).set(((ExecutorProvider) this.target).config().getSetting(((ExecutorProvider) this.target).identity().getAppId(), ServiceConstants.CONFIG_FLAG));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) this.target;
                EventManager eventManager = appMeasurementDynamiteService.d.eventManager;
                MeasurementApp.checkComponent(eventManager);
                com.google.android.gms.internal.measurement.x1_2 receiver = (com.google.android.gms.internal.measurement.x1_2) this.payload;
                MeasurementApp app = appMeasurementDynamiteService.d;
                // A null measurementEnabled counts as disabled, so false is sent until the flag is
                // set.
                boolean enabled = app.measurementEnabled != null && app.measurementEnabled;
                eventManager.sendBoolean(receiver, enabled);
                return;
        }
    }
}
