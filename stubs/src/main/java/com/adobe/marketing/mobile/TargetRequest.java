// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// a Target location (mbox) request with its default content and callback.
package com.adobe.marketing.mobile;

public final class TargetRequest {
    private final String mboxName, defaultContent;
    private final TargetParameters parameters;
    private final AdobeCallback<String> contentCallback;

    public TargetRequest(String mboxName, TargetParameters parameters, String defaultContent, AdobeCallback<String> contentCallback) {
        this.mboxName = mboxName;
        this.parameters = parameters;
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }

    public String getMboxName() { return mboxName; }
    public String getDefaultContent() { return defaultContent; }
    public TargetParameters getTargetParameters() { return parameters; }
    public AdobeCallback<String> getContentCallback() { return contentCallback; }
}
