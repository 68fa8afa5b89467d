package com.google.android.gms.internal.vision;

/**
 * A module instance of the app's graph that R8 merged into this name: new w_2(6) is the pharmacy module (pharmacy service and repository).
 */
public final class w_2 {
    public w_2(int kind) {
    }
}
