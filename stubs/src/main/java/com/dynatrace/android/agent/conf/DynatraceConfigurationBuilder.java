// Stand-in for the Dynatrace OneAgent Android SDK (com.dynatrace), which no registry here serves:
// builds the start configuration from an application id and a beacon URL (scheme://host[/path]).
package com.dynatrace.android.agent.conf;

import java.util.regex.Pattern;

public final class DynatraceConfigurationBuilder {
    private static final Pattern URL = Pattern.compile("^(https?://)[^\\s/?#]+(/[^\\s?#]*)?$");
    private final String applicationId, beaconUrl;
    private boolean userOptIn, crashReporting = true, debugLogging;

    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withUserOptIn(boolean on) { userOptIn = on; return this; }
    public DynatraceConfigurationBuilder withCrashReporting(boolean on) { crashReporting = on; return this; }
    public DynatraceConfigurationBuilder withDebugLogging(boolean on) { debugLogging = on; return this; }

    /** Refuses a missing application id or a beacon URL that is not scheme://host[/path]. */
    public Configuration buildConfiguration() {
        if (applicationId == null || applicationId.trim().isEmpty()) throw new IllegalArgumentException("invalid application id");
        String url = beaconUrl == null ? "" : beaconUrl.trim();
        if (!URL.matcher(url).matches()) throw new IllegalArgumentException("invalid beacon URL " + beaconUrl);
        return new Configuration(applicationId.trim(), url.endsWith("/") ? url.substring(0, url.length() - 1) : url,
                userOptIn, crashReporting, debugLogging);
    }
}
