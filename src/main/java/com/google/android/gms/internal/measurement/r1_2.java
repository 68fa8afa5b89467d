package com.google.android.gms.internal.measurement;

/**
 * A module instance of the app's graph that R8 merged into this name: new r1_2(8) is the analytics module (the user service is made for it, app.config2.AppServiceModule).
 */
public final class r1_2 {
    public r1_2(int kind) {
    }
}
