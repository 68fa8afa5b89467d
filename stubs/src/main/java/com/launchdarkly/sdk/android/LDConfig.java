// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly), which no registry here serves:
// the client configuration (mobile key and the few options the app sets).
package com.launchdarkly.sdk.android;

public final class LDConfig {
    private final String mobileKey;
    private final boolean offline;

    private LDConfig(String mobileKey, boolean offline) {
        this.mobileKey = mobileKey;
        this.offline = offline;
    }

    public String getMobileKey() { return mobileKey; }
    public boolean isOffline() { return offline; }

    public static final class Builder {
        private String mobileKey;
        private boolean offline;

        public Builder mobileKey(String key) {
            this.mobileKey = key;
            return this;
        }

        public Builder offline(boolean offline) {
            this.offline = offline;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, offline);
        }
    }
}
