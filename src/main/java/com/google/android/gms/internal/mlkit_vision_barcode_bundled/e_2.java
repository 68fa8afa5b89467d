package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * A module instance of the app's graph that R8 merged into this name: new e_2(6) is the store module (store service and repository).
 */
public final class e_2 {
    public e_2(int kind) {
    }
}
