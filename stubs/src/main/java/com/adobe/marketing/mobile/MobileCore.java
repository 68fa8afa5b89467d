// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the core entry points. Extensions are recorded as registered and events are dispatched to nobody
// (no Adobe server is reached); the registration callback is answered at once.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobileCore {
    private static volatile Application application;
    private static volatile LoggingMode logLevel = LoggingMode.ERROR;
    private static volatile WrapperType wrapperType = WrapperType.NONE;
    private static volatile MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;
    private static final List<Class<? extends Extension>> registered = Collections.synchronizedList(new ArrayList<>());
    private static final List<Event> dispatched = Collections.synchronizedList(new ArrayList<>());

    private MobileCore() {}

    public static String extensionVersion() {
        return "0-stand-in";
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setLogLevel(LoggingMode mode) {
        if (mode != null) logLevel = mode;
    }

    public static LoggingMode getLogLevel() {
        return logLevel;
    }

    public static void setWrapperType(WrapperType type) {
        if (type != null) wrapperType = type;
    }

    public static void configureWithAppID(String appId) {}

    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completion) {
        if (extensions != null) registered.addAll(extensions);
        if (completion != null) completion.call(null);
    }

    public static List<Class<? extends Extension>> registeredExtensions() {
        return new ArrayList<>(registered);
    }

    /** Keeps the event (nobody listens to it) and returns. */
    public static void dispatchEvent(Event event) {
        if (event != null) {
            if (dispatched.size() >= 100) dispatched.remove(0);
            dispatched.add(event);
        }
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        if (status != null) privacyStatus = status;
    }

    public static void getPrivacyStatus(AdobeCallback<MobilePrivacyStatus> callback) {
        if (callback != null) callback.call(privacyStatus);
    }

    public static void setPushIdentifier(String token) {}

    public static void trackAction(String action, java.util.Map<String, String> contextData) {}

    public static void trackState(String state, java.util.Map<String, String> contextData) {}

    public static void lifecycleStart(java.util.Map<String, String> additionalContextData) {}

    public static void lifecyclePause() {}

    public static void resetIdentities() {}
}
