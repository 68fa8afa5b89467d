// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the SDK's log service. Warnings go to Android's log under the extension's name.
package com.adobe.marketing.mobile.services;

public final class Log {
    private Log() {}

    public static void warning(String extension, String source, String format, Object... params) {
        android.util.Log.w(extension, source + " - " + String.format(format, params));
    }
}
