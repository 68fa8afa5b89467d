/*
 * Keeps an ordered list of ScanConfig entries as a message class on z1_2. addConfig is the only
 * code here that grows the list. A default instance is created and registered through z1_2.n at
 * class load, and newBuilder starts from it.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class ScanConfigs extends z1_2<ScanConfigs, ScanConfigsBuilder> implements h3_2 {
    private static final ScanConfigs DEFAULT_INSTANCE;
    /**
     * Every new instance starts from the same static q3_2.B reference, cast through a raw h2_2 to
     * the element type.
     */
    private h2_2<ScanConfig> configs = (h2_2<ScanConfig>) (h2_2) q3_2.B;

    public ScanConfigs() {
    }

    public static ScanConfigsBuilder newBuilder() {
        return (ScanConfigsBuilder) DEFAULT_INSTANCE.j();
    }

    public static ScanConfigs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addConfig(ScanConfigs scanConfigs, ScanConfig scanConfig) {
        h2_2<ScanConfig> list = scanConfigs.configs;
        // When zzc() is false, the list is swapped for list.s(capacity) before adding. The
        // capacity is 10 for an empty list and otherwise double the size, e.g. 3 entries give 6.
        if (!list.zzc()) {
            int size = list.size();
            scanConfigs.configs = list.s(size == 0 ? 10 : size + size);
        }
        scanConfigs.configs.add(scanConfig);
    }

    @Override
    public final Object o(int i, z1_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Unlike the other descriptors in this package, this object array includes
                // ScanConfig.class, the element type of configs.
                return new r3_2(DEFAULT_INSTANCE, "", new Object[]{"", ScanConfig.class});
            case 3:
                return new ScanConfigs();
            case 4:
                return new ScanConfigsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ScanConfigs scanConfigs = new ScanConfigs();
        DEFAULT_INSTANCE = scanConfigs;
        // Registers the default instance once, at class load, before newBuilder can use it.
        z1_2.n(ScanConfigs.class, scanConfigs);
    }
}
