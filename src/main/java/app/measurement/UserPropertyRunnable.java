/*
 * Sends one user property to the remote service held by the ConnectionManager, or sends null in
 * its place when delete is set, then records activity on the manager.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import common.Preconditions;

public final class UserPropertyRunnable implements Runnable {
    public final zzo appInfo;
    public final boolean delete;
    public final zzon userProperty;
    public final ConnectionManager service;

    public UserPropertyRunnable(ConnectionManager connectionManager, zzo appInfo, boolean delete, zzon userProperty) {
        this.appInfo = appInfo;
        this.delete = delete;
        this.userProperty = userProperty;
        this.service = connectionManager;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.service.remoteService;
        // Without a connected service the property is dropped and only an error is logged; nothing
        // is kept for a later retry.
        if (measurementService == null) {
            this.service.logger().error.log("Discarding data. Failed to set user property");
            return;
        }
        zzo appInfo = this.appInfo;
        Preconditions.checkNotNull(appInfo);
        // recordActivity follows the send only when a service was present.
        this.service.sendToService(measurementService, this.delete ? null : this.userProperty, appInfo);
        this.service.recordActivity();
    }
}
