// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the AnalyticsExtension class that the app registers with MobileCore.registerExtensions (nothing runs in it).
package com.adobe.marketing.mobile.analytics.internal;

public final class AnalyticsExtension extends com.adobe.marketing.mobile.Extension {}
