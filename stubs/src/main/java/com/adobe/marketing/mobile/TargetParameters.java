// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// Target request parameters.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class TargetParameters {
    private final Map<String, String> parameters, profileParameters;

    private TargetParameters(Map<String, String> parameters, Map<String, String> profileParameters) {
        this.parameters = parameters;
        this.profileParameters = profileParameters;
    }

    public Map<String, String> getParameters() { return parameters; }
    public Map<String, String> getProfileParameters() { return profileParameters; }

    public static final class Builder {
        private Map<String, String> parameters = new HashMap<>(), profile = new HashMap<>();

        public Builder parameters(Map<String, String> p) {
            if (p != null) parameters = new HashMap<>(p);
            return this;
        }

        public Builder profileParameters(Map<String, String> p) {
            if (p != null) profile = new HashMap<>(p);
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(parameters, profile);
        }
    }
}
