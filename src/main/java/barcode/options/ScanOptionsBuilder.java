/*
 * Builder for ScanOptions on u1_2, started from the shared default instance or from a given
 * message.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class ScanOptionsBuilder extends u1_2<ScanOptions, ScanOptionsBuilder> {
    public ScanOptionsBuilder() {
        super(ScanOptions.getDefaultInstance());
    }

    public ScanOptionsBuilder(z1_2 message) {
        super(message);
    }
}
