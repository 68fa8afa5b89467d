/*
 * A message class with three strings and an int stored in hasBit3_, whose getter turns the raw
 * stored number into a value from 1 to 3. SmallEnumVerifier sits in the o method's object array
 * and accepts exactly the raw numbers 0, 1 and 2. Those are the only numbers the getter maps to
 * distinct results.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class BarcodeIdentity extends z1_2<BarcodeIdentity, u5_2> implements h3_2 {
    private static final BarcodeIdentity DEFAULT_INSTANCE;
    private String hasBit4_ = "";
    private String hasBit5_;
    private String hasBit6_;
    private int flags_;
    private int hasBit3_;



    public BarcodeIdentity() {
        this.hasBit5_ = "";
        this.hasBit6_ = "";
    }

    static {
        // The public constructor builds the default, so its strings are empty and hasBit3_ is 0,
        // which getHasBit3 reports as 1.
        BarcodeIdentity barcodeIdentity = new BarcodeIdentity();
        DEFAULT_INSTANCE = barcodeIdentity;
        z1_2.n(BarcodeIdentity.class, barcodeIdentity);
    }

    public static BarcodeIdentity getDefaultInstance()      {
        return DEFAULT_INSTANCE;
    }

    // Maps stored values 0..2 to 1..3; any other value falls back to 1.
    public final int getHasBit3() {
        // The local named hasBit4_ shadows the string field of the same name and holds the raw
        // hasBit3_ value. Example: a stored 2 gives type 3, and a stored 7 gives type 0, which the
        // final check turns into 1. That is the same result as a stored 0, so callers cannot tell
        // the two apart.
        int hasBit4_ = this.hasBit3_;

        int type;

        if (hasBit4_ != 0) {
            if (hasBit4_ != 1) {
                if (hasBit4_ != 2) {
                    type = 0;
                } else {
                    type = 3;
                }
            } else {
                type = 2;
            }
        } else {
            type = 1;
        }

        if (type == 0) {
            return 1;
        } else {
            return type;
        }
    }

    public final String getHasBit5() {
        return this.hasBit5_;
    }

    public final String getHasBit6() {
        return this.hasBit6_;
    }

    public final String getHasBit4() {
        return this.hasBit4_;
    }

    // Answers the protobuf runtime's per-message requests by operation index.
    @Override
    public final Object o(int method, z1_2 arg) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new u5_2(DEFAULT_INSTANCE);
                }
                return new BarcodeIdentity();
            }
            Object[] objArr = new Object[]{"", "", SmallEnumVerifier.INSTANCE, "", "", ""};
            return new r3_2(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }
}
