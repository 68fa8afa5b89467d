package com.google.android.gms.internal.clearcut;

/**
 * A module instance of the app's graph that R8 merged into this name: new a0_2(8) is the care-reminder module (configuration and care-reminder services, refill service).
 */
public final class a0_2 {
    public a0_2(int kind) {
    }
}
