/*
 * A message class whose five string fields start as empty strings and whose two ContentPart fields
 * start as null. The ContentPart getters return ContentPart's default instance for an unset part,
 * so they never return null. One shared default instance is built when the class loads. The o
 * dispatch method gives the runtime its marker byte, new instances, new builders and that default.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class BarcodeContent extends z1_2<BarcodeContent, j0_2> implements h3_2 {
    /**
     * Built once in the static block by the public constructor, so its strings are empty and its
     * parts are null; getDefaultInstance returns this same object on every call.
     */
    private static final BarcodeContent DEFAULT_INSTANCE;
    private ContentPart hasBit2_;
    private ContentPart hasBit3_;
    private int flags_;
    private String hasBit5_;
    private String hasBit6_;
    private String hasBit7_;
    private String hasBit8_;
    private String hasBit9_;

    public BarcodeContent() {
        this.hasBit5_ = "";
        this.hasBit6_ = "";
        this.hasBit7_ = "";
        this.hasBit8_ = "";
        this.hasBit9_ = "";
    }

    static {
        BarcodeContent barcodeContent = new BarcodeContent();
        DEFAULT_INSTANCE = barcodeContent;
        z1_2.n(BarcodeContent.class, barcodeContent);
    }

    public final ContentPart getHasBit3() {
        ContentPart part = this.hasBit3_;
        return part == null ? ContentPart.getDefaultInstance() : part;
    }

    public static BarcodeContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ContentPart getHasBit2() {
        ContentPart part = this.hasBit2_;
        return part == null ? ContentPart.getDefaultInstance() : part;
    }

    public final String getHasBit6() {
        return this.hasBit6_;
    }

    public final String getHasBit5() {
        return this.hasBit5_;
    }

    /**
     * Reads hasBit8_; the class declares no hasBit4_ field, so this getter's name does not match
     * the field it returns.
     */
    public final String getHasBit4() {
        return this.hasBit8_;
    }

    public final String getHasBit7() {
        return this.hasBit7_;
    }

    public final String getHasBit9() {
        return this.hasBit9_;
    }

    // Answers the protobuf runtime's per-message requests by operation index.
    @Override
    public final Object o(int i, z1_2 arg) {
        // Subtracting one shifts the request code: request 4 becomes 3 and yields a new
        // BarcodeContent, request 6 becomes 5 and yields the default, and request 2 becomes 1,
        // matches no branch and returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new j0_2(DEFAULT_INSTANCE);
                }
                return new BarcodeContent();
            }
            Object[] objArr = {"", "", "", "", "", "", "", ""};
            return new r3_2(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }
}
