// Stand-in for the bot-manager mobile sensor SDK (com.cyberfend.cyfsecurity), a vendor AAR that no
// registry here serves. The real SDK gathers device and touch telemetry into the X-acf-sensor-data
// header; this one gathers nothing, so the sensor data is empty (the stand-in server does not check it).
package com.cyberfend.cyfsecurity;

import android.app.Application;

public final class CYFMonitor {
    private static volatile boolean initialized;

    private CYFMonitor() {}

    public static void initialize(Application application) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSensorData() {
        return "";
    }
}
