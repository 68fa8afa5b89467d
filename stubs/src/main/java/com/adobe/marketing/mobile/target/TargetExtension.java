// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the TargetExtension class that the app registers with MobileCore.registerExtensions (nothing runs in it).
package com.adobe.marketing.mobile.target;

public final class TargetExtension extends com.adobe.marketing.mobile.Extension {}
