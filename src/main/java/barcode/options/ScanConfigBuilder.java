/*
 * Builder for ScanConfig on u1_2, started from the shared default instance or from a given
 * message.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class ScanConfigBuilder extends u1_2<ScanConfig, ScanConfigBuilder> {
    public ScanConfigBuilder() {
        super(ScanConfig.getDefaultInstance());
    }

    public ScanConfigBuilder(z1_2 message) {
        super(message);
    }
}
