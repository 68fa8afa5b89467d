/*
 * Holds four int settings and two float lists as a message class on z1_2. The int setters mark bit
 * 1 or 2 in bitField0. The two add methods append to a float list, first replacing it with a
 * larger copy when its s flag is false. The default instance is built and registered through
 * z1_2.n at class load.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

import java.util.Arrays;
import java.util.List;

public final class ScanConfig extends z1_2<ScanConfig, ScanConfigBuilder> implements h3_2 {
    private static final ScanConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int primaryValue;
    /**
     * Both lists start at the same static s1_2.B reference in every instance. The add methods swap
     * it for a copy before appending when its s flag is false.
     */
    private e2_2 primaryFloats = s1_2.B;
    private e2_2 secondaryFloats = s1_2.B;
    private int secondaryValue;
    private int reservedValue;
    private int extraValue;

    public ScanConfig() {
    }

    public static ScanConfigBuilder newBuilder() {
        return (ScanConfigBuilder) DEFAULT_INSTANCE.j();
    }

    public static ScanConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSecondaryValue(ScanConfig scanConfig, int i) {
        // Marks bit 2 before storing; setPrimaryValue uses bit 1 instead.
        scanConfig.bitField0 |= 2;
        scanConfig.secondaryValue = i;
    }

    public static void addPrimaryFloat(ScanConfig scanConfig, float f) {
        List floats = scanConfig.primaryFloats;
        // A frozen list is copied into a larger mutable one before adding.
        if (!((r0_2) floats).s) {
            int size = floats.size();
            // The new capacity is 10 for an empty list and double the size otherwise, e.g. 4
            // floats give room for 8.
            int capacity = size == 0 ? 10 : size + size;
            s1_2 floatList = (s1_2) floats;
            // floatList.A is passed unchanged to the new s1_2, so a capacity below it is rejected
            // with IllegalArgumentException before anything is copied.
            if (capacity < floatList.A) {
                throw new IllegalArgumentException();
            }
            // Arrays.copyOf resizes z to the new capacity, and the field is pointed at the new
            // list, so the append below never lands in the old one.
            scanConfig.primaryFloats = new s1_2(Arrays.copyOf(floatList.z, capacity), floatList.A);
        }
        ((s1_2) scanConfig.primaryFloats).d(f);
    }

    public static void addSecondaryFloat(ScanConfig scanConfig, float f) {
        List floats = scanConfig.secondaryFloats;
        // A frozen list is copied into a larger mutable one before adding.
        if (!((r0_2) floats).s) {
            int size = floats.size();
            // Same growth rule as addPrimaryFloat: 10 when empty, otherwise twice the size, e.g. 0
            // gives 10 and 6 gives 12.
            int capacity = size == 0 ? 10 : size + size;
            s1_2 floatList = (s1_2) floats;
            if (capacity < floatList.A) {
                throw new IllegalArgumentException();
            }
            scanConfig.secondaryFloats = new s1_2(Arrays.copyOf(floatList.z, capacity), floatList.A);
        }
        ((s1_2) scanConfig.secondaryFloats).d(f);
    }

    public static void setPrimaryValue(ScanConfig scanConfig, int i) {
        // Marks bit 1, so primaryValue and secondaryValue are tracked separately.
        scanConfig.bitField0 |= 1;
        scanConfig.primaryValue = i;
    }

    @Override
    public final Object o(int i, z1_2 message) {
        // i of 1 gives byte 1, 3 a r3_2 over seven entries, 4 a new ScanConfig, 5 a builder and 6
        // the default. Other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r3_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ScanConfig();
            case 4:
                return new ScanConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs once at class load; DEFAULT_INSTANCE is assigned only here.
        ScanConfig scanConfig = new ScanConfig();
        DEFAULT_INSTANCE = scanConfig;
        z1_2.n(ScanConfig.class, scanConfig);
    }
}
