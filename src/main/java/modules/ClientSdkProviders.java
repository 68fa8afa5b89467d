package modules;

import android.app.Application;
import android.content.Context;

import com.eldenex.feature.pharmacy.data.rest.CareReminderService;
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService;
import com.google.android.gms.internal.clearcut.a0_2;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LDConfig;

import app.analytics.bridge.AnalyticsEventForwarder;
import app.flags.FeatureFlagHolder;
import app.medication.CareReminderRepository;
import app.network3.Environment;
import app.remote.AppSessionManager;
import refill.RefillService;

/**
 * Client SDKs of the app's graph.
 */
public final class ClientSdkProviders {
    private ClientSdkProviders() {
    }

    /** The feature-flag client for the environment's key; it starts without waiting for the flags. */
    public static LDClient launchDarklyClient(FeatureFlagHolder module, Context context, Environment environment) {
        LDConfig config = new LDConfig.Builder().mobileKey(environment.launchDarklyKey).build();
        return LDClient.init((Application) context.getApplicationContext(), config, LDContext.create("ANDROID_USER"), 0);
    }

    public static RefillService refillService(a0_2 module, Context context, AppSessionManager authenticationRepository,
            ConfigurationService configurationService, CareReminderService careReminderService, Environment environment,
            AnalyticsEventForwarder errorReporter) {
        return new CareReminderRepository(context, authenticationRepository, configurationService, careReminderService,
                environment, errorReporter);
    }
}
