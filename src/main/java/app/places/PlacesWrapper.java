/*
 * Wraps one delegate whose type depends on the method called: a MeasurementHub for the getters,
 * flush and getRunner, an UploadHandler for onResponse, an AssuranceExtension for g, which logs
 * Places request events, and a String prefix for the cache path builders. Runner and event log
 * pass MeasurementHub.checkActive before use, config store and recorder pass checkInitialized. A
 * delegate of another type makes the cast fail with ClassCastException.
 */
package app.places;

import android.content.Context;

import app.measurement.Collector;
import app.measurement.ConfigStore;
import app.measurement.Dispatcher;
import app.measurement.EventLog;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementHub;
import app.measurement.Recorder;
import app.measurement.ResponseCallback;
import app.measurement.TaskRunner;
import app.measurement.UploadHandler;

import clock.TimeSource;

import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension;
import com.adobe.marketing.mobile.c0_2;
import com.adobe.marketing.mobile.j0_2;
import com.google.android.gms.internal.clearcut.n0_2;

import common.Checks;

import config.Settings;

import data.MapReader;
import data.ReadException;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import placeslog.EventKeys;
import placeslog.Visibility;

import services.Logger;
import services.ServiceLocator;

import text.TextSanitizer;

public class PlacesWrapper implements j0_2, MeasurementContext, ResponseCallback {
    /**
     * Public and not final, so the delegate can be set after the no-argument constructor.
     */
    public Object delegate;

    public PlacesWrapper(Object o) {
        this.delegate = o;
    }

    /**
     * True only when neither string is blank by TextSanitizer.isBlank; both path builders use it
     * as their guard.
     */
    public static boolean bothNotBlank(String str, String str2) {
        return (TextSanitizer.isBlank(str) || TextSanitizer.isBlank(str2)) ? false : true;
    }

    @Override
    public final TimeSource getTimeSource() {
        return ((MeasurementHub) this.delegate).timeSource;
    }

    @Override
    public final Settings getSettings() {
        return ((MeasurementHub) this.delegate).settings;
    }

    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((UploadHandler) this.delegate).handleResponse(str, i, th, bArr, map);
    }

    public void flush() {
        TaskRunner runner = ((MeasurementHub) this.delegate).runner;
        // The runner is checked as active before prepare is called on it.
        MeasurementHub.checkActive(runner);
        runner.prepare();
    }

    @Override
    public final TaskRunner getRunner() {
        TaskRunner runner = ((MeasurementHub) this.delegate).runner;
        MeasurementHub.checkActive(runner);
        return runner;
    }

    @Override
    public final void g(c0_2 event) {
        String str = event.a;
        Map<String, Object> map = event.e;
        // Only the name must be present here; requestreset needs no data, so a null map is
        // rejected only in the nearby branch.
        if (str == null) {
            Logger.trace("[hear] Event name is null");
            return;
        }
        boolean isNearbyRequest = str.equals("requestgetnearbyplaces");
        Object obj = this.delegate;
        if (isNearbyRequest) {
            HashSet<String> names = EventKeys.NAMES;
            if (map == null || map.isEmpty()) {
                Logger.trace("[hear] for event requestgetnearbyplaces - Event data is null");
                return;
            }
            try {
                // A missing or ill-typed count, latitude or longitude raises ReadException, which
                // is logged as a warning in place of the request message.
                int count = MapReader.readInt("count", map);
                double latitude = MapReader.readDouble("latitude", map);
                double longitude = MapReader.readDouble("longitude", map);
                // Example: count 10 at latitude 1.5, longitude -2.25 gives "Places - Requesting 10
                // nearby POIs from (1.500000, -2.250000)".
                String message = String.format(Locale.US, "Places - Requesting %d nearby POIs from (%.6f, %.6f)", Integer.valueOf(count), Double.valueOf(latitude), Double.valueOf(longitude));
                AssuranceExtension assuranceExtension = (AssuranceExtension) obj;
                Visibility level = Visibility.NORMAL;
                com.adobe.marketing.mobile.assurance.internal.b_2 log = assuranceExtension.c.e;
                if (log != null) {
                    log.c(level, message);
                }
            } catch (ReadException e) {
                Logger.warn("Unable to log-local Places event: " + e.getLocalizedMessage());
            }
            return;
        }
        if (str.equals("requestreset")) {
            AssuranceExtension assuranceExtension2 = (AssuranceExtension) obj;
            // A reset is logged at CRITICAL, above the NORMAL level of the nearby request.
            Visibility level2 = Visibility.CRITICAL;
            com.adobe.marketing.mobile.assurance.internal.b_2 log2 = assuranceExtension2.c.e;
            if (log2 != null) {
                log2.c(level2, "Places - Resetting Location");
            }
        }
    }

    public final Dispatcher getDispatcher() {
        return ((MeasurementHub) this.delegate).dispatcher;
    }

    public final Collector getCollector() {
        return ((MeasurementHub) this.delegate).collector;
    }

    public final ConfigStore getConfig() {
        ConfigStore configStore = ((MeasurementHub) this.delegate).configStore;
        MeasurementHub.checkInitialized(configStore);
        return configStore;
    }

    public final Recorder getRecorder() {
        Recorder recorder = ((MeasurementHub) this.delegate).recorder;
        MeasurementHub.checkInitialized(recorder);
        return recorder;
    }

    @Override
    public final EventLog getEventLog() {
        EventLog eventLog = ((MeasurementHub) this.delegate).eventLog;
        MeasurementHub.checkActive(eventLog);
        return eventLog;
    }

    @Override
    public final Context getContext() {
        return ((MeasurementHub) this.delegate).context;
    }

    /**
     * Returns null when key or str2 is blank; otherwise the path begins with the cache directory
     * and a separator, passes delegate (as a String), key and separators through n0_2.d, and ends
     * with j_2.a(str2).
     */
    public final String buildCachePath(String key, String str2) {
        if (!bothNotBlank(key, str2)) {
            return null;
        }
        String hashedName = com.adobe.marketing.mobile.internal.util.j_2.a(str2);
        StringBuilder sb = new StringBuilder();
        sb.append(ServiceLocator.Holder.INSTANCE.deviceInfo.cacheDir().getPath());
        String separator = File.separator;
        sb.append(separator);
        n0_2.d(sb, (String) this.delegate, separator, key, separator);
        sb.append(hashedName);
        return sb.toString();
    }

    public final String buildMetadataPath(String str, String str2) {
        if (!bothNotBlank(str, str2)) {
            return null;
        }
        // The blank check repeats buildCachePath's, so null is returned here before the suffix
        // could be appended to "null".
        return buildCachePath(str, str2) + "_metadata.txt";
    }

    /**
     * The hub is passed to Checks.notNull before it is stored.
     */
    public PlacesWrapper(MeasurementHub hub) {
        Checks.notNull(hub);
        this.delegate = hub;
    }

    /**
     * Leaves delegate null; every method fails until it is assigned.
     */
    public PlacesWrapper() {
    }
}
