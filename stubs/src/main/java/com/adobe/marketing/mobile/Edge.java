// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the Edge extension; events sent through it reach no server and get no response handles.
package com.adobe.marketing.mobile;

import java.util.Collections;

public final class Edge {
    public static final Class<? extends Extension> EXTENSION = EdgeExtension.class;

    private Edge() {}

    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        if (callback != null) callback.onComplete(Collections.emptyList());
    }

    public interface EdgeCallback {
        void onComplete(java.util.List<Object> handles);
    }

    static final class EdgeExtension extends Extension {}
}
