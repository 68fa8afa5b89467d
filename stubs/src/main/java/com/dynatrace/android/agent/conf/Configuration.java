// Stand-in for the Dynatrace OneAgent Android SDK (com.dynatrace), which no registry here serves:
// the agent's start configuration.
package com.dynatrace.android.agent.conf;

public final class Configuration {
    public final String applicationId, beaconUrl;
    public final boolean userOptIn, crashReporting, debugLogging;

    Configuration(String applicationId, String beaconUrl, boolean userOptIn, boolean crashReporting, boolean debugLogging) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
        this.userOptIn = userOptIn;
        this.crashReporting = crashReporting;
        this.debugLogging = debugLogging;
    }
}
