// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly), which no registry here serves:
// the client. It never reaches LaunchDarkly: it holds no flags, so every variation returns the
// caller's fallback value and allFlags() is empty.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;

import java.io.Closeable;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class LDClient implements Closeable {
    private static volatile LDClient instance;
    private final LDConfig config;
    private volatile LDContext context;

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    /** Creates the one client (a second call returns the first) and does not wait. */
    public static synchronized Future<LDClient> init(Application application, LDConfig config, LDContext context) {
        if (context == null || !context.isValid()) {
            CompletableFuture<LDClient> f = new CompletableFuture<>();
            f.completeExceptionally(new IllegalArgumentException("Client initialization requires a valid evaluation context"));
            return f;
        }
        if (instance == null) instance = new LDClient(config, context);
        return CompletableFuture.completedFuture(instance);
    }

    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        init(application, config, context);
        return instance;
    }

    public static LDClient get() {
        if (instance == null) throw new IllegalStateException("LDClient.get() was called before init()!");
        return instance;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) { return defaultValue; }
    public int intVariation(String flagKey, int defaultValue) { return defaultValue; }
    public double doubleVariation(String flagKey, double defaultValue) { return defaultValue; }
    public String stringVariation(String flagKey, String defaultValue) { return defaultValue; }
    public LDValue jsonValueVariation(String flagKey, LDValue defaultValue) { return defaultValue; }

    public Map<String, LDValue> allFlags() {
        return Collections.emptyMap();
    }

    public Future<Void> identify(LDContext newContext) {
        this.context = newContext;
        return CompletableFuture.completedFuture(null);
    }

    public LDContext getContext() { return context; }
    public boolean isInitialized() { return true; }
    public boolean isOffline() { return true; }
    public void flush() {}

    @Override
    public void close() {
        synchronized (LDClient.class) {
            if (instance == this) instance = null;
        }
    }
}
