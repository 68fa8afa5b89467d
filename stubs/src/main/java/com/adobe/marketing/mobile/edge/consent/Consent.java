// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the Edge Consent extension: consents are merged and kept in memory (nothing is sent).
package com.adobe.marketing.mobile.edge.consent;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;

import java.util.HashMap;
import java.util.Map;

public final class Consent {
    public static final Class<? extends Extension> EXTENSION = ConsentExtension.class;
    private static final Map<String, Object> consents = new HashMap<>();

    private Consent() {}

    public static String extensionVersion() {
        return "0-stand-in";
    }

    @SuppressWarnings("unchecked")
    public static synchronized void update(Map<String, Object> xdm) {
        if (xdm != null && xdm.get("consents") instanceof Map) consents.putAll((Map<String, Object>) xdm.get("consents"));
    }

    public static void getConsents(AdobeCallback<Map<String, Object>> callback) {
        if (callback == null) return;
        Map<String, Object> out = new HashMap<>();
        synchronized (Consent.class) {
            out.put("consents", new HashMap<>(consents));
        }
        callback.call(out);
    }

    static final class ConsentExtension extends Extension {}
}
