/*
 * Accepts only 0, 1 and 2 and rejects every other number, including negatives. These are the raw
 * values that BarcodeIdentity.getHasBit3 maps to 1, 2 and 3.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;

public final class SmallEnumVerifier implements d2_2 {
    public static final SmallEnumVerifier INSTANCE;

    @Override
    public final boolean g(int n) {
        if (n == 0) return true;
        if (n == 1) return true;
        if (n == 2) return true;
        return false;
    }

    static {
        INSTANCE = new SmallEnumVerifier();
    }
}
