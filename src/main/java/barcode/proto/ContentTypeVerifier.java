/*
 * Accepts a raw number exactly when DimenResolver.setChecked maps it to a non-zero value. That is
 * the same test getPayloadCase applies before falling back to 1.
 */
package barcode.proto;

import app.core3.DimenResolver;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;

public final class ContentTypeVerifier implements d2_2 {
    public static final ContentTypeVerifier INSTANCE;

    @Override
    public final boolean g(int n) {
        return DimenResolver.setChecked(n) != 0;
    }

    static {
        INSTANCE = new ContentTypeVerifier();
    }
}
