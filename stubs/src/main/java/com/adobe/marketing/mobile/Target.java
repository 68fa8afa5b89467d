// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// Target personalization. With no Target server every request gets its default content.
package com.adobe.marketing.mobile;

import java.util.List;

public final class Target {
    private Target() {}

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) return;
        for (TargetRequest r : requests) {
            if (r.getContentCallback() != null) r.getContentCallback().call(r.getDefaultContent());
        }
    }
}
