/*
 * Fetches the app instance id from the connected measurement service for one app and hands it to a
 * callback. When analytics storage consent is not granted, it clears the id held by identity() and
 * the stored preference instead of asking the service. A non-null id from the service is written
 * to both places before afterServiceCall runs. deliverResult then passes the callback that id, or
 * null when consent, connection or the remote call fails.
 */
package app.measurement;

import android.os.RemoteException;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.measurement.internal.zzo;

public final class AppInstanceIdFetcher implements Runnable {
    public final x1_2 callback;
    public final zzo owner;
    public final ServiceConnector measurement;

    public AppInstanceIdFetcher(ServiceConnector serviceConnector, zzo app, x1_2 callback) {
        this.owner = app;
        this.callback = callback;
        this.measurement = serviceConnector;
    }

    @Override
    public final void run() {
        zzo app = this.owner;
        x1_2 callback = this.callback;
        ServiceConnector serviceConnector = this.measurement;
        // Stays null unless the remote call returns, so each failure path delivers null.
        String appInstanceId = null;
        // The callback receives the result on every path, including failures.
        try {
            if (!serviceConnector.preferences().consentSettings().isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE)) {
                serviceConnector.logger().info.log("Analytics storage consent denied; will not get app instance id");
                serviceConnector.identity().setAppInstanceId(null);
                serviceConnector.preferences().appInstanceId.set(null);
                return;
            }
            // Read once into a local so the null check and the remote call use the same reference.
            MeasurementService measurementService = serviceConnector.service;
            if (measurementService == null) {
                serviceConnector.logger().error.log("Failed to get app instance id");
                return;
            }
            Preconditions.checkNotNull(app);
            appInstanceId = measurementService.getAppInstanceId(app);
            if (appInstanceId != null) {
                serviceConnector.identity().setAppInstanceId(appInstanceId);
                serviceConnector.preferences().appInstanceId.set(appInstanceId);
            }
            serviceConnector.afterServiceCall();
        } catch (RemoteException e) {
            serviceConnector.logger().error.logWithValue(e, "Failed to get app instance id");
        } finally {
            serviceConnector.eventProcessor().deliverResult(appInstanceId, callback);
        }
    }
}
