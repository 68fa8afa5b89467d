// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the base class of the SDK's extensions. The stand-in core starts no extension, so nothing here runs.
package com.adobe.marketing.mobile;

public abstract class Extension {
    protected Extension() {}

    protected String getName() {
        return getClass().getName();
    }

    protected String getVersion() {
        return "0";
    }
}
