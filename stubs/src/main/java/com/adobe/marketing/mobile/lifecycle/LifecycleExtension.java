// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the LifecycleExtension class that the app registers with MobileCore.registerExtensions (nothing runs in it).
package com.adobe.marketing.mobile.lifecycle;

public final class LifecycleExtension extends com.adobe.marketing.mobile.Extension {}
