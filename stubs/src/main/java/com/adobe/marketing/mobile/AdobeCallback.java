// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the result callback of the SDK's calls.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
