// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// an Experience Platform (Edge) event: XDM schema data plus free-form data.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class ExperienceEvent {
    private final Map<String, Object> xdmSchema, data;
    private final String datasetIdentifier;

    private ExperienceEvent(Map<String, Object> xdm, String dataset, Map<String, Object> data) {
        this.xdmSchema = xdm;
        this.datasetIdentifier = dataset;
        this.data = data;
    }

    public Map<String, Object> getXdmSchema() { return xdmSchema; }
    public Map<String, Object> getData() { return data; }
    public String getDatasetIdentifier() { return datasetIdentifier; }

    public static final class Builder {
        private Map<String, Object> xdm, data;
        private String dataset;

        public Builder setXdmSchema(Map<String, Object> xdm, String datasetIdentifier) {
            this.xdm = xdm;
            this.dataset = datasetIdentifier;
            return this;
        }

        public Builder setXdmSchema(Map<String, Object> xdm) {
            return setXdmSchema(xdm, null);
        }

        public Builder setData(Map<String, Object> data) {
            this.data = data;
            return this;
        }

        /** Null without XDM data, as the SDK does. */
        public ExperienceEvent build() {
            return xdm == null ? null : new ExperienceEvent(xdm, dataset, data);
        }
    }
}
