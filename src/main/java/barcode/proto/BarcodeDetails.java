/*
 * A message class holding one string field that starts empty and a DetailEntry list field that
 * starts as the shared q3_2.B object. Its o method answers runtime requests with the byte 1, a new
 * instance, a new builder, an r3_2 built from the default and an object array, or the shared
 * default.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class BarcodeDetails extends z1_2<BarcodeDetails, com.google.android.gms.internal.mlkit_vision_barcode_bundled.i> implements h3_2 {
    private static final BarcodeDetails DEFAULT_INSTANCE;
    private int flags_;
    private String hasBit2_;
    private h2_2<DetailEntry> hasBit3_;

    public BarcodeDetails() {
        this.hasBit2_ = "";
        this.hasBit3_ = (h2_2) q3_2.B;
    }

    static {
        BarcodeDetails barcodeDetails = new BarcodeDetails();
        DEFAULT_INSTANCE = barcodeDetails;
        z1_2.n(BarcodeDetails.class, barcodeDetails);
    }

    // Answers the protobuf runtime's per-message requests by operation index.
    @Override
    public final Object o(int i, z1_2 arg) {
        // Requests 1, 3, 4, 5 and 6 map to cases 0, 2, 3, 4 and 5. The default block returns null
        // itself, so only case 5 falls out of the switch to the final return of DEFAULT_INSTANCE.
        switch (i - 1) {
            default: {
                return null;
            }
            case 3: {
                return new BarcodeDetails();
            }
            case 2: {
                // DetailEntry.class matches the element type of the hasBit3_ list.
                Object[] objArr = new Object[]{"", "", "", DetailEntry.class};
                return new r3_2(DEFAULT_INSTANCE, "", objArr);
            }
            case 0: {
                return (byte)1;
            }
            case 4: {
                return new com.google.android.gms.internal.mlkit_vision_barcode_bundled.i(DEFAULT_INSTANCE);
            }
            case 5:
        }
        return DEFAULT_INSTANCE;
    }
}
