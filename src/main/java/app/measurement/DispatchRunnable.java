/*
 * Runs one of three jobs chosen by mode, casting target and payload to the types that job expects,
 * so a caller must pair each mode with matching objects. Mode 0 needs a MeasurementServiceImpl and
 * a zzo. Mode 1 needs an ExecutorProvider and a Bundle, which it turns into a zzae. Every other
 * mode needs a ServiceConnection and a MeasurementService.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import common.Preconditions;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object target;

    public DispatchRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // 0: hand app info to the manager, 1: clear a conditional property, otherwise: attach the connected service
        switch (mode) {
            case 0:
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this.target;
                MeasurementManager measurementManager = measurementServiceImpl.manager;
                measurementManager.prepare();
                measurementManager.handleAppInfo((zzo) this.payload);
                return;
            case 1:
                ExecutorProvider executorProvider = (ExecutorProvider) this.target;
                Bundle bundle = (Bundle) this.payload;
                executorProvider.checkThread();
                executorProvider.checkInitialized();
                Preconditions.checkNotNull(bundle);
                String name = bundle.getString("name");
                Preconditions.checkNotEmpty(name);
                // When measurement is disabled the request is dropped after a debug log, and
                // nothing reaches the service client.
                if (!((MeasurementApp) executorProvider.host).isEnabled()) {
                    executorProvider.logger().debug.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                zzon property = new zzon(name, "", 0L, null);
                zzbf expiredEvent;
                try {
                    EventManager eventManager = executorProvider.eventManager();
                    bundle.getString("app_id");
                    // If createEvent rejects the expired event with IllegalArgumentException, the
                    // whole clear is abandoned without logging.
                    expiredEvent = eventManager.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // Bundle.getLong returns 0 for a missing key, so an absent trigger_timeout,
                // time_to_live or creation_timestamp becomes zero.
                zzae conditionalProperty = new zzae(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                executorProvider.serviceClient().setConditionalProperty(conditionalProperty);
                return;
            default:
                ServiceConnection serviceConnection = (ServiceConnection) this.target;
                // Locking the connection makes clearing connecting and checking isConnected one
                // step with respect to any other code that synchronizes on the same object.
                synchronized (serviceConnection) {
                    serviceConnection.connecting = false;
                    // If a service is already attached, this callback leaves it in place and only
                    // clears connecting.
                    if (!serviceConnection.manager.isConnected()) {
                        serviceConnection.manager.logger().verbose.log("Connected to remote service");
                        ConnectionManager connectionManager = serviceConnection.manager;
                        MeasurementService remoteService = (MeasurementService) this.payload;
                        connectionManager.checkThread();
                        Preconditions.checkNotNull(remoteService);
                        // remoteService is assigned before flushQueue runs, so any queued work it
                        // triggers can find the service.
                        connectionManager.remoteService = remoteService;
                        connectionManager.recordActivity();
                        connectionManager.flushQueue();
                    }
                }
                return;
        }
    }
}
