/*
 * A message class with three string fields, an optional k0_2 field and four list fields, and each
 * list starts as the same shared q3_2.B object. Unlike the plainer messages, it keeps a memoized
 * initialization byte that starts at 2. The o dispatch method returns that byte for request 1 and
 * overwrites it for unmatched request codes. getHasBit3 substitutes k0_2.p() for an unset value,
 * and the list getters return the field objects themselves.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class BarcodeDocument extends z1_2<BarcodeDocument, m5_2> implements h3_2 {
    private static final BarcodeDocument DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;
    private int flags_;
    private String hasBit2_ ="";
    private k0_2 hasBit3_;
    private String hasBit4_ = "";
    private h2_2<n0_2> hasBit5_;
    private h2_2<BarcodeIdentity> hasBit6_;
    private h2_2<String> hasBit7_;
    private h2_2<i0_2> hasBit8_;
    private String hasBit9_;

    public BarcodeDocument() {
        // After construction, all four list fields point at one shared instance, so no list here
        // belongs to a single message until a field is given a different object.
        q3_2 emptyList = q3_2.B;
        this.hasBit5_ = (h2_2)emptyList;
        this.hasBit6_ = (h2_2)emptyList;
        this.hasBit7_ = (h2_2)emptyList;
        this.hasBit8_ = (h2_2)emptyList;
        this.hasBit9_ = "";
    }

    public static BarcodeDocument getDefaultInstance()  {
        return DEFAULT_INSTANCE;
    }


    public final k0_2 getHasBit3() {
        k0_2 value = this.hasBit3_;
        return value == null ? k0_2.p() : value;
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
                            // Any request code other than 1, 3, 4, 5 and 6 lands here. For request
                            // 2 (index 1), a null arg stores 0 and a non-null arg stores 1, and
                            // null is returned. Later request-1 calls return the stored byte
                            // instead of the initial 2.
                            memoizedIsInitialized = arg == null ? (byte)0 : (byte)1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new m5_2(DEFAULT_INSTANCE);
                }
                return new BarcodeDocument();
            }
            // The class objects match the element types of hasBit5_, hasBit6_ and hasBit8_, in
            // that order.
            Object[] objArr = new Object[]{"", "", "", "", "", n0_2.class, "", BarcodeIdentity.class, "", "", i0_2.class, ""};

            return new r3_2(DEFAULT_INSTANCE, "", objArr);
        }
        return memoizedIsInitialized;
    }

    static {
        BarcodeDocument barcodeDocument;
       barcodeDocument = new BarcodeDocument();
       DEFAULT_INSTANCE = barcodeDocument;
        z1_2.n(BarcodeDocument.class, barcodeDocument);
    }

    public final String getHasBit2() {
        return this.hasBit2_;
    }

    public final h2_2 getHasBit8() {
        return this.hasBit8_;
    }

    public final h2_2 getHasBit5() {
        return this.hasBit5_;
    }

    public final h2_2 getHasBit6() {
        return this.hasBit6_;
    }

    public final String getHasBit4() {
        return this.hasBit4_;
    }

    public final h2_2 getHasBit7() {
        return this.hasBit7_;
    }
}
