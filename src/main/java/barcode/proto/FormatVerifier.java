/*
 * Accepts a raw number exactly when FormatCodes.fromNumber maps it to non-zero, matching the
 * values that getPayloadCode returns without its fallback to 1.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;

public final class FormatVerifier implements d2_2 {
    public static final FormatVerifier INSTANCE;

    @Override
    public final boolean g(int n) {
        return FormatCodes.fromNumber(n) != 0;
    }

    static {
        INSTANCE = new FormatVerifier();
    }
}
