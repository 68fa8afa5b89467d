// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// an SDK event with its name, type, source and data.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Event {
    private final String name, type, source, uniqueIdentifier = UUID.randomUUID().toString();
    private final Map<String, Object> eventData;
    private final long timestamp = System.currentTimeMillis();

    private Event(String name, String type, String source, Map<String, Object> data) {
        this.name = name;
        this.type = type;
        this.source = source;
        this.eventData = data == null ? null : Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getName() { return name; }
    public String getType() { return type; }
    public String getSource() { return source; }
    public Map<String, Object> getEventData() { return eventData; }
    public String getUniqueIdentifier() { return uniqueIdentifier; }
    public long getTimestamp() { return timestamp; }

    public static final class Builder {
        private final String name, type, source;
        private Map<String, Object> data;

        public Builder(String name, String type, String source) {
            this(name, type, source, null);
        }

        public Builder(String name, String type, String source, String[] mask) {
            this.name = name;
            this.type = type;
            this.source = source;
        }

        public Builder setEventData(Map<String, Object> data) {
            this.data = data;
            return this;
        }

        public Event build() {
            return new Event(name, type, source, data);
        }
    }
}
