/*
 * Records a user id on the measurement worker thread. When an app id is given, it also records a
 * new SessionInfo built from the timestamp, name and app id.
 */
package app.measurement;

public final class SetUserIdTask implements Runnable {
    public final String appId;
    public final String name;
    public final MeasurementServiceImpl owner;
    public final long timestamp;
    public final String userId;

    public SetUserIdTask(MeasurementServiceImpl measurementServiceImpl, String appId, String userId, String name, long timestamp) {
        this.appId = appId;
        this.userId = userId;
        this.name = name;
        this.timestamp = timestamp;
        this.owner = measurementServiceImpl;
    }

    @Override
    public final void run() {
        SessionInfo session;
        String userId = this.userId;
        MeasurementServiceImpl measurementServiceImpl = this.owner;
        String appId = this.appId;
        // Without an app id the id is replaced only when none is stored yet or it matches the
        // stored one, and the session is cleared; a different stored id is kept as is.
        if (appId == null) {
            AppMeasurement appMeasurement = measurementServiceImpl.appMeasurement;
            appMeasurement.scheduler().checkOnWorkerThread();
            String current = appMeasurement.lastUserId;
            if (current == null || current.equals(userId)) {
                appMeasurement.lastUserId = userId;
                appMeasurement.lastSession = null;
                return;
            }
            return;
        }
        session = new SessionInfo(this.timestamp, this.name, appId);
        AppMeasurement appMeasurement2 = measurementServiceImpl.appMeasurement;
        appMeasurement2.scheduler().checkOnWorkerThread();
        String previous = appMeasurement2.lastUserId;
        if (previous != null) {
            previous.equals(userId);
        }
        // With an app id the stored id and session are always overwritten, whatever was there.
        appMeasurement2.lastUserId = userId;
        appMeasurement2.lastSession = session;
    }
}
