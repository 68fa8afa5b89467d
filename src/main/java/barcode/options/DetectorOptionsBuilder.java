/*
 * Builder for DetectorOptions on u1_2. It starts either from the shared default instance or from a
 * message passed in.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class DetectorOptionsBuilder extends u1_2<DetectorOptions, DetectorOptionsBuilder> {
    public DetectorOptionsBuilder() {
        super(DetectorOptions.getDefaultInstance());
    }

    public DetectorOptionsBuilder(z1_2 message) {
        super(message);
    }
}
