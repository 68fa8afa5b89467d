// Stand-in for the Dynatrace OneAgent Android SDK (com.dynatrace), which no registry here serves:
// the agent's entry point. It keeps the configuration and sends no beacon.
package com.dynatrace.android.agent;

import android.app.Application;

import com.dynatrace.android.agent.conf.Configuration;

public final class Dynatrace {
    private static volatile Configuration configuration;

    private Dynatrace() {}

    public static void startup(Application application, Configuration config) {
        configuration = config;
    }

    public static Configuration configuration() {
        return configuration;
    }

    public static void identifyUser(String user) {}

    public static void endVisit() {}
}
