// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// Campaign Classic push tracking (nothing is sent).
package com.adobe.marketing.mobile;

import java.util.Map;

public final class CampaignClassic {
    private CampaignClassic() {}

    public static void trackNotificationReceive(Map<String, String> trackInfo) {}

    public static void trackNotificationClick(Map<String, String> trackInfo) {}
}
