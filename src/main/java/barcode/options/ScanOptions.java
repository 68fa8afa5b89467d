/*
 * Gathers scan settings into one message class on z1_2: nested ScanConfigs, an x4_2 value, a model
 * name, a b1_2 value, counts, thresholds, a float list and input sizes. Only configs and
 * imageFormat have setters here, and each stores its value and marks a bit in bitField0. A default
 * instance is built at class load and registered via z1_2.n, and newBuilder starts from it.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class ScanOptions extends z1_2<ScanOptions, ScanOptionsBuilder> implements h3_2 {

    private static final ScanOptions DEFAULT_INSTANCE;

    private ScanConfigs configs;
    private x4_2 modelInfo;
    private String modelName = "";
    private b1_2 imageFormat = b1_2.z;
    /**
     * These initialisers give every instance, including the default, the same start values, e.g. 1
     * result, a batch of 10, a 0.5 threshold, and an input 320 wide with 4 channels and 2 frames.
     */
    private int maxResults = 1;
    private int batchSize = 10;
    private float threshold = 0.5F;
    private float nmsThreshold = 0.05F;
    private e2_2 labels = s1_2.B;
    private int inputWidth = 320;
    private int inputChannels = 4;
    private int inputFrames = 2;
    private int bitField0;


    public ScanOptions() {

    }

    public static ScanOptionsBuilder newBuilder() {
        return (ScanOptionsBuilder) DEFAULT_INSTANCE.j();
    }

    public static ScanOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setConfigs(ScanOptions self, ScanConfigs configs) {
        self.configs = configs;
        // Marks bit 0x20 (32), the highest bit set by any code in this class.
        self.bitField0 |= 0x20;
    }

    public static void setImageFormat(ScanOptions options, b1_2 value) {
        // getClass() throws NullPointerException for a null value before bit 2 or imageFormat
        // changes.
        value.getClass();
        options.bitField0 |= 2;
        options.imageFormat = value;
    }

    static {
        // Runs at class load even though it sits above o; DEFAULT_INSTANCE gets its only value
        // here.
        ScanOptions scanOptions = new ScanOptions();
        DEFAULT_INSTANCE = scanOptions;
        z1_2.n(ScanOptions.class, scanOptions);
    }

    @Override
    public final Object o(int i, z1_2 message) {
        // i of 3 gives a r3_2 over thirteen entries, 4 a new ScanOptions, 5 a builder and 6 the
        // default. i of 1 gives byte 1, and anything else gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r3_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                ""
                        }
                );
            case 3:
                return new ScanOptions();
            case 4:
                return new ScanOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


}
