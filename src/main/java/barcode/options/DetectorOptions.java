/*
 * Pairs a ScanOptions with a ClassifierConfig in one message class on z1_2. The static setters
 * store a field and mark bit 1 for scanOptions or bit 2 for classifierConfig in bitField0. A
 * default instance is built at class load and registered via z1_2.n, and newBuilder starts from
 * it.
 */
package barcode.options;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class DetectorOptions extends z1_2<DetectorOptions, DetectorOptionsBuilder> implements h3_2 {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int bitField0;
    private ScanOptions scanOptions;
    private ClassifierConfig classifierConfig;

    public DetectorOptions() {
    }

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.j();
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setScanOptions(DetectorOptions detectorOptions, ScanOptions scanOptions) {
        // The field is assigned first and bit 1 is marked after; nothing here checks the value.
        detectorOptions.scanOptions = scanOptions;
        detectorOptions.bitField0 |= 1;
    }

    public static void setClassifierConfig(DetectorOptions detectorOptions, ClassifierConfig classifierConfig) {
        detectorOptions.classifierConfig = classifierConfig;
        detectorOptions.bitField0 |= 2;
    }

    @Override
    @RecentlyNonNull
    public final Object o(int i, @RecentlyNonNull z1_2 message) {
        // Same mapping as the other message classes: i of 1 gives byte 1, 3 a r3_2 over three
        // entries, 4 a fresh DetectorOptions, 5 a builder and 6 the default. Every other i gives
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r3_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new DetectorOptions();
            case 4:
                return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned only here, at class load, before newBuilder can call j() on
        // it.
        DetectorOptions detectorOptions = new DetectorOptions();
        DEFAULT_INSTANCE = detectorOptions;
        z1_2.n(DetectorOptions.class, detectorOptions);
    }
}
