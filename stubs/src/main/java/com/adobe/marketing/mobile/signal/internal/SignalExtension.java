// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the SignalExtension class that the app registers with MobileCore.registerExtensions (nothing runs in it).
package com.adobe.marketing.mobile.signal.internal;

public final class SignalExtension extends com.adobe.marketing.mobile.Extension {}
