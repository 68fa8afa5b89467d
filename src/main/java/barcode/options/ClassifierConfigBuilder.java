/*
 * Builder for ClassifierConfig on u1_2. The no-argument constructor starts from the shared default
 * instance, and the other starts from whatever message it is given.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class ClassifierConfigBuilder extends u1_2<ClassifierConfig, ClassifierConfigBuilder> {
    public ClassifierConfigBuilder() {
        super(ClassifierConfig.getDefaultInstance());
    }

    public ClassifierConfigBuilder(z1_2 message) {
        super(message);
    }
}
