/*
 * Builder for ScanConfigs on u1_2, started from the shared default instance or from a given
 * message.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class ScanConfigsBuilder extends u1_2<ScanConfigs, ScanConfigsBuilder> {
    public ScanConfigsBuilder() {
        super(ScanConfigs.getDefaultInstance());
    }

    public ScanConfigsBuilder(z1_2 message) {
        super(message);
    }
}
