/*
 * A single Runnable whose run branches on kind. Kind 1 sends consent settings to the measurement
 * service. Kind 2 builds, prepares and starts the upload components of a MeasurementCore. Any
 * other kind, such as the 3 set by the two-argument constructor, drains a ReferenceQueue and runs
 * cleanups. payload and target are untyped and cast per branch, so the constructor and kind used
 * must match what that branch casts to.
 */
package app.apicall;

import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

import app.measurement.AppComponents;
import app.measurement.ConnectionManager;
import app.measurement.MeasurementCore;
import app.measurement.MeasurementService;
import app.measurement.InstallReferrerChecker;
import measurement.Flag;
import app.measurement.ServiceConstants;
import measurement.Logger;
import measurement.TriggerStore;
import measurement.TimeStore;
import measurement.AppMetadata;
import measurement.Uploader;
import measurement.Dispatcher;
import measurement.ReceiverRegistry;
import measurement.EventBus;
import measurement.ServiceBinder;
import measurement.ServiceFactory;
import helpers.Preconditions;
import clock.Clock;
import task.runtime.CleanupReference;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; only 1 and 2 are matched explicitly, and every other value takes
     * the cleanup path.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public DispatchTask(int kind, AppComponents target, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Cleanup variant: payload is the queue to drain, and target is the set whose emptiness ends
     * the loop.
     */
    public DispatchTask(ReferenceQueue payload, Set target) {
        this.kind = 3;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 1:
                ConnectionManager connectionManager = (ConnectionManager) target;
                MeasurementService service = connectionManager.service;
                // With no bound service the settings are dropped with a warning, and finishConsent
                // is not called.
                if (service == null) {
                    connectionManager.getLogger().warn.log("Failed to send consent settings to service");
                    return;
                }
                try {
                    Preconditions.checkNotNull((zzo) payload);
                    // finishConsent runs only after the send succeeds; a RemoteException is logged
                    // and leaves consent unfinished.
                    service.sendConsentSettings((zzo) payload);
                    ((ConnectionManager) target).finishConsent();
                    return;
                } catch (RemoteException e) {
                    connectionManager.getLogger().warn.log(e, "Failed to send consent settings to the service");
                    return;
                }
            case 2:
                MeasurementCore core = (MeasurementCore) target;
                core.getScheduler().checkOnWorkerThread();
                // Components are created in a fixed order. Each one up to the receiver registry is
                // initialized before it is stored on the core, and later steps read these fields.
                core.installReferrerChecker = new InstallReferrerChecker(core);
                TriggerStore store = new TriggerStore(core);
                store.initialize();
                core.triggerStore = store;
                ServiceBinder binder = core.getServiceBinder();
                ServiceFactory factory = core.serviceFactory;
                Preconditions.checkNotNull(factory);
                // checkNotNull fails fast on a null factory instead of leaving the binder without
                // one.
                binder.factory = factory;
                AppMetadata metadata = new AppMetadata(core);
                metadata.initialize();
                core.appMetadata = metadata;
                Uploader uploader = new Uploader(core);
                uploader.initialize();
                core.uploader = uploader;
                Dispatcher dispatcher = new Dispatcher(core);
                dispatcher.initialize();
                core.dispatcher = dispatcher;
                ReceiverRegistry receivers = new ReceiverRegistry(core);
                receivers.initialize();
                core.receiverRegistry = receivers;
                core.eventBus = new EventBus(core);
                // A mismatch between initializedCount and expectedCount is only logged; setup
                // still continues and initialized is set to true.
                if (core.initializedCount != core.expectedCount) {
                    Logger logger = core.getLogger();
                    Integer initialized = core.initializedCount;
                    Integer expected = core.expectedCount;
                    logger.warn.log("Not all upload components initialized", initialized, expected);
                }
                core.initialized = true;
                core.getScheduler().checkOnWorkerThread();
                TriggerStore triggerStore = core.triggerStore;
                MeasurementCore.checkComponent(triggerStore);
                triggerStore.prepareDatabase();
                TriggerStore storeToPrune = core.triggerStore;
                MeasurementCore.checkComponent(storeToPrune);
                storeToPrune.checkOnWorkerThread();
                storeToPrune.checkInitialized();
                // Pruning runs only if the database exists and the triggerUriMaxAge flag is
                // non-zero, so a value of zero turns it off.
                if (storeToPrune.databaseExists()) {
                    Flag<Long> maxAge = ServiceConstants.triggerUriMaxAge;
                    if (maxAge.get(null).longValue() != 0) {
                        SQLiteDatabase database = storeToPrune.getDatabase();
                        ((Clock) storeToPrune.getClock()).getClass();
                        // The getClass() call on the clock only acts as a null check, since the
                        // time comes from System.currentTimeMillis. Because of abs, rows are
                        // deleted when their timestamp lies more than maxAge from now in either
                        // direction. For example, with maxAge 1000 and now 5000, rows stamped 3500
                        // or 6500 are removed and 4200 stays.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            Logger logger = storeToPrune.getLogger();
                            Integer rowsDeleted = delete;
                            logger.info.log(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored time of 0 counts as unset and is replaced with the current time; a
                // non-zero value is left alone.
                if (core.appMetadata.timeStore.get() == 0) {
                    TimeStore timeStore = core.appMetadata.timeStore;
                    ((Clock) core.getClock()).getClass();
                    timeStore.set(System.currentTimeMillis());
                }
                // startWork is called only after the core is marked initialized, the trigger
                // database is prepared and the stored time is set.
                core.startWork();
                return;
            default:
                ReferenceQueue queue = (ReferenceQueue) payload;
                Set set = (Set) target;
                // Loops until the set is empty. queue.remove() blocks until a reference is
                // enqueued, and an interrupt is swallowed, so the loop simply waits again.
                while (!set.isEmpty()) {
                    try {
                        CleanupReference cleanupReference = (CleanupReference) queue.remove();
                        // Only the call that actually removes the reference from its registry
                        // clears it and runs its cleanup, so a reference already gone from the
                        // registry is skipped.
                        if (cleanupReference.registry.remove(cleanupReference)) {
                            cleanupReference.clear();
                            cleanupReference.cleanup.run();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
        }
    }
}
