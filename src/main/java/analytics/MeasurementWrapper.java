/*
 * Adapts MeasurementApi onto a g2_2 delegate: each method packs its arguments and the delegate
 * into a call object and passes it to delegate.b. Setter-style methods return right after that
 * hand-off. Query methods also pass in a fresh t1_2 and read it back through w0, with a number
 * that differs per method. They then convert the result with t1_2.x0 to the expected type, falling
 * back to an empty collection, a default count or a locally built id when nothing usable comes
 * back.
 */
package analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.q2_2;
import com.google.android.gms.internal.measurement.r2_2;
import com.google.android.gms.internal.measurement.s2_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.android.gms.internal.measurement.t2_2;
import com.google.android.gms.internal.measurement.u2_2;
import com.google.android.gms.internal.measurement.v2_2;
import com.google.android.gms.internal.measurement.x2_2;

import measurement.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementWrapper implements MeasurementApi {

    public final g2_2 delegate;

    public MeasurementWrapper(g2_2 sdk) {
        this.delegate = sdk;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        g2_2 sdk = this.delegate;
        // Throws NullPointerException here if the wrapper was built with a null delegate, before
        // any call object exists; every method opens with this same guard.
        sdk.getClass();
        sdk.b(new l2_2(sdk, origin, name, params));
    }

    @Override
    public final void setUserId(String userId) {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        sdk.b(new p2_2(sdk, userId));
    }

    @Override
    public final Map<String, Object> getUserProperties(String origin, String propertyNamePrefix, boolean includeInternal) {
        BaseBundle bundle;
        g2_2 sdk = this.delegate;
        sdk.getClass();
        t1_2 result = new t1_2();
        sdk.b(new u2_2(sdk, origin, propertyNamePrefix, includeInternal, result));
        // A null bundle and an empty bundle both yield an immutable empty map, so callers never
        // receive null.
        bundle = result.w0(5000L);
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        // Sized to the bundle, so it never resizes even if every entry survives the filter; e.g.
        // {a=1.5, b=true, c="x"} yields {a=1.5, c="x"}.
        HashMap properties = new HashMap(bundle.size());
        // only double, long and string values are kept
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                properties.put(key, value);
            }
        }
        return properties;
    }

    @Override
    public final long generateEventId() {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        t1_2 result = new t1_2();
        sdk.b(new t2_2(sdk, result));
        // x0 is asked for a Long; a null result sends control to the local fallback below.
        Long eventId = t1_2.x0(result.w0(500L), Long.class);
        if (eventId != null) {
            return eventId.longValue();
        }
        // no answer in time: build a local id from a time-seeded random and a counter
        long nanoTime = System.nanoTime();
        // Only dereferences field b, which throws NullPointerException if that field is null.
        sdk.b.getClass();
        // XOR-ing nanoTime with wall-clock millis makes two fallbacks in quick succession unlikely
        // to share a seed.
        Random random = new Random(nanoTime ^ System.currentTimeMillis());
        // The counter lives on the delegate, so it advances across fallbacks from every wrapper
        // sharing that delegate; it is read and written without locking.
        int counter = sdk.f + 1;
        sdk.f = counter;
        // Plain long addition that wraps on overflow; e.g. counter 3 plus nextLong -10 returns -7.
        return ((long) counter) + random.nextLong();
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        t1_2 result = new t1_2();
        sdk.b(new x2_2(sdk, origin, result));
        Integer maxCount = t1_2.x0(result.w0(10000L), Integer.class);
        // 25 is returned whenever x0 yields no Integer, so callers always get a usable limit.
        return maxCount == null ? 25 : maxCount.intValue();
    }

    @Override
    public final String getAppInstanceId() {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        t1_2 result = new t1_2();
        sdk.b(new r2_2(sdk, result));
        // Returns null when x0 yields no String, as getGmpAppId and both screen getters do; only
        // the collection getters have defaults.
        return t1_2.x0(result.w0(500), String.class);
    }

    @Override
    public final String getGmpAppId() {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        t1_2 result = new t1_2();
        sdk.b(new q2_2(sdk, result));
        return t1_2.x0(result.w0(50), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        t1_2 result = new t1_2();
        sdk.b(new v2_2(sdk, result));
        return t1_2.x0(result.w0(500), String.class);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        sdk.b(new h2_2(sdk, bundle));
    }

    @Override
    public final String getCurrentScreenClass() {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        t1_2 result = new t1_2();
        sdk.b(new s2_2(sdk, result));
        return t1_2.x0(result.w0(500), String.class);
    }

    @Override
    public final void clearUserProperty(String name) {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        sdk.b(new o2_2(sdk, name));
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        g2_2 sdk = this.delegate;
        sdk.getClass();
        sdk.b(new a3_2(sdk, origin, name, params, true));
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        List<Bundle> properties;
        g2_2 sdk = this.delegate;
        sdk.getClass();
        t1_2 result = new t1_2();
        sdk.b(new k2_2(sdk, origin, propertyNamePrefix, result));
        // The raw List cast is unchecked, so element types are not verified; null becomes an
        // immutable empty list.
        properties = t1_2.x0(result.w0(5000L), List.class);
        return properties == null ? Collections.emptyList() : properties;
    }
}
