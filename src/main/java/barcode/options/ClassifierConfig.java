/*
 * Holds classifier settings as a message class on z1_2: two b1_2 paths, two strings, a detection
 * count and four float thresholds. One default instance is built when the class loads and
 * registered through z1_2.n, and newBuilder and ClassifierConfigBuilder both start from it. The
 * static setters write one field and mark its bit in bitField0.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class ClassifierConfig extends z1_2<ClassifierConfig, ClassifierConfigBuilder> implements h3_2 {

    private static final ClassifierConfig DEFAULT_INSTANCE;

    private b1_2 modelPath;
    private String modelName;
    private b1_2 labelPath;
    private String label;
    private int maxDetections;
    private float minScore;
    private float scoreScale;
    private float maxScore;
    private float confidence;
    /**
     * Records which fields were set: setModelPath ORs in 2 and setLabelPath ORs in 8.
     */
    private int bitField0;

    /**
     * Both path fields start from the same b1_2.z value. The other fields start from fixed
     * defaults, e.g. one detection and a confidence of 0.85.
     */
    public ClassifierConfig() {
        this.modelName = "";
        this.modelPath = b1_2.z;
        this.label = "";
        this.labelPath = (a1_2) this.modelPath;
        this.maxDetections = 1;
        this.minScore = 0.25F;
        this.scoreScale = 0.25F;
        this.maxScore = 0.5F;
        this.confidence = 0.85F;
    }

    public static ClassifierConfigBuilder newBuilder() {
        return (ClassifierConfigBuilder) DEFAULT_INSTANCE.j();
    }

    public static ClassifierConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setModelPath(ClassifierConfig classifierConfig, b1_2 value) {
        // getClass() is called only so that a null value throws NullPointerException before the
        // bit or the field changes.
        value.getClass();
        classifierConfig.bitField0 |= 2;
        classifierConfig.modelPath = value;
    }

    public static void setLabelPath(ClassifierConfig classifierConfig, b1_2 value) {
        // Same null check as setModelPath, but this one marks bit 8.
        value.getClass();
        classifierConfig.bitField0 |= 8;
        classifierConfig.labelPath = value;
    }

    @Override
    public final Object o(int i, z1_2 message) {
        // Dispatches on i - 1, so i of 1 gives the byte 1, 3 a r3_2 over the default instance, 4 a
        // new config, 5 a builder and 6 the default itself. Any other i, including 2, gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r3_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", "", "",
                                "", "", "", "", "", ""
                        }
                );
            case 3:
                return new ClassifierConfig();
            case 4:
                return new ClassifierConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set before newBuilder or
        // getDefaultInstance can use it.
        ClassifierConfig classifierConfig = new ClassifierConfig();
        DEFAULT_INSTANCE = classifierConfig;
        z1_2.n(ClassifierConfig.class, classifierConfig);
    }
}
