// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the CampaignClassicExtension class that the app registers with MobileCore.registerExtensions (nothing runs in it).
package com.adobe.marketing.mobile.campaignclassic.internal;

public final class CampaignClassicExtension extends com.adobe.marketing.mobile.Extension {}
