/*
 * A message class that holds nine nested message fields, an n0_2 value, two ResultEntry lists,
 * strings, a double and two enum-like ints. flags_ holds bits tested one at a time by hasBit4
 * through hasBit12. The nested-field getters return the type's default instance when the field is
 * null. FormatVerifier and ContentTypeVerifier are listed in the o object array and accept exactly
 * the raw numbers that getPayloadCode and getPayloadCase translate without their fallback. The o
 * method memoizes initialization the same way BarcodeDocument does.
 */
package barcode.proto;

import app.core3.DimenResolver;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;

public final class BarcodeResult extends z1_2<BarcodeResult, BarcodeResultBuilder> implements h3_2 {
    private static final BarcodeResult DEFAULT_INSTANCE;
    /**
     * payloadCode_ and payloadCase_ hold raw numbers. Their getters return the translated value
     * and replace a translation of 0 with 1, so callers never see 0.
     */
    private int payloadCode_;
    /**
     * Set to true in the constructor, so the default instance and every newly constructed message
     * start with true.
     */
    private boolean confidence_;
    /**
     * 2 means not yet computed. o returns this byte for request 1 and overwrites it with 0 or 1
     * for unmatched request codes.
     */
    private byte memoizedIsInitialized = 2;
    private int payloadCase_;
    /**
     * The nested message fields stay null until assigned, and the getters below substitute the
     * type's default instance.
     */
    private BarcodeDocument document_;
    private BarcodeIdentity identity_;
    private n0_2 embedded_;
    private BarcodeAttributes attributes_;
    private BarcodeMetadata metadata_;
    private BarcodeProperties properties_;
    private BarcodeInfo info_;
    private BarcodeContent content_;
    private BarcodeExtras extras_;
    private BarcodeDetails details_;
    private b1_2 hasBit2_ = b1_2.z;
    private f2_2 hasBit9_ = a2_2.B;
    private String hasBit3_ = "";
    private h2_2<ResultEntry> hasBit8_;
    private h2_2<ResultEntry> hasBit7_;
    private String hasBit10_;
    private double hasBit11_;
    private b1_2 hasBit12_;
    private int flags_;

    public BarcodeResult() {
        // Both ResultEntry lists start as the one shared q3_2.B object. When zzc() fails, setItems
        // replaces the list before its first write.
        q3_2 emptyList = q3_2.B;
        this.hasBit8_ = (h2_2<ResultEntry>) (h2_2) emptyList;
        this.hasBit7_ = (h2_2<ResultEntry>) (h2_2) emptyList;
        this.hasBit10_ = "";
        this.hasBit11_ = 0.0d;
        this.confidence_ = true;
        this.hasBit12_ = b1_2.z;
    }

    public static BarcodeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Counts hasBit7_, the list that setItems writes to, not hasBit8_.
     */
    public final int getItemsCount() {
        return this.hasBit7_.size();
    }

    public final b1_2 getHasBit2() {
        return this.hasBit2_;
    }

    public final String getHasBit3() {
        return this.hasBit3_;
    }

    /**
     * Each hasBitN tests one power of two in flags_, from hasBit4 with 16 (bit 4) up to hasBit12
     * with 4096 (bit 12). Example: flags_ = 48 sets bits 4 and 5, so hasBit4 and hasBit5 are true
     * and hasBit6 is false.
     */
    public final boolean hasBit4() {
        return (this.flags_ & 16) != 0;
    }

    public final boolean hasBit5() {
        return (this.flags_ & 32) != 0;
    }

    public final boolean hasBit6() {
        return (this.flags_ & 64) != 0;
    }

    // Codes that cannot be mapped fall back to 1.
    public final int getPayloadCode() {
        int i = FormatCodes.fromNumber(this.payloadCode_);
        return i == 0 ? 1 : i;
    }

    public final boolean hasBit7() {
        return (this.flags_ & 128) != 0;
    }

    public final h2_2 getHasBit7() {
        return this.hasBit7_;
    }

    public final boolean hasBit8() {
        return (this.flags_ & 256) != 0;
    }

    public final boolean hasBit9() {
        return (this.flags_ & 512) != 0;
    }

    public final boolean hasBit10() {
        return (this.flags_ & 1024) != 0;
    }

    public final boolean hasBit11() {
        return (this.flags_ & 2048) != 0;
    }

    public final boolean hasBit12() {
        return (this.flags_ & 4096) != 0;
    }

    // Values that cannot be mapped fall back to 1.
    public final int getPayloadCase() {
        int i = DimenResolver.setChecked(this.payloadCase_);
        return i == 0 ? 1 : i;
    }

    /**
     * Writes at position i of hasBit7_ through set rather than appending. Example: a 4-element
     * list that fails zzc() is first replaced by list.s(8) and then written at i.
     */
    public static void setItems(BarcodeResult barcodeResult, int i, ResultEntry recognitionPayload) {
        h2_2<ResultEntry> list = barcodeResult.hasBit7_;
        if (!list.zzc()) {
            // Copy into a mutable list with doubled capacity before writing.
            int size = list.size();
            if (size == 0) {
                size = 10;
            } else {
                size += size;
            }
            list = list.s(size);
            // Storing the replacement back in the field before set makes the write land in the
            // list this message holds. Writing only to the local variable would leave the field
            // pointing at the old list.
            barcodeResult.hasBit7_ = list;
        }
        list.set(i, recognitionPayload);
    }

    // Answers the protobuf runtime's per-message requests by operation index.
    @Override
    public final Object o(int i, z1_2 arg) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new BarcodeResultBuilder(DEFAULT_INSTANCE);
                }
                return new BarcodeResult();
            }
            // ResultEntry.class appears twice, matching the two ResultEntry list fields, and the
            // two verifiers appear among the entries.
            Object[] objArr = {"", "", FormatVerifier.INSTANCE, "", "", "", ContentTypeVerifier.INSTANCE, "", "", "", "", "", "", "", ResultEntry.class, "", "", ResultEntry.class, "", "", "", "", "", "", "", ""};
            return new r3_2(DEFAULT_INSTANCE, "", objArr);
        }
        return this.memoizedIsInitialized;
    }

    static {
        BarcodeResult barcodeResult = new BarcodeResult();
        DEFAULT_INSTANCE = barcodeResult;
        z1_2.n(BarcodeResult.class, barcodeResult);
    }

    /**
     * This getter and the ones below never return null. An unset field yields the shared default,
     * which is the same object for every message.
     */
    public final BarcodeMetadata getMetadata() {
        BarcodeMetadata metadata = this.metadata_;
        return metadata == null ? BarcodeMetadata.getDefaultInstance() : metadata;
    }

    public final n0_2 getEmbedded() {
        n0_2 embedded = this.embedded_;
        return embedded == null ? n0_2.p() : embedded;
    }

    public final BarcodeContent getContent() {
        BarcodeContent content = this.content_;
        return content == null ? BarcodeContent.getDefaultInstance() : content;
    }

    public final BarcodeDocument getDocument() {
        BarcodeDocument document = this.document_;
        return document == null ? BarcodeDocument.getDefaultInstance() : document;
    }

    public final BarcodeExtras getExtras() {
        BarcodeExtras extras = this.extras_;
        return extras == null ? BarcodeExtras.getDefaultInstance() : extras;
    }

    public final BarcodeIdentity getIdentity() {
        BarcodeIdentity identity = this.identity_;
        return identity == null ? BarcodeIdentity.getDefaultInstance() : identity;
    }

    public final BarcodeInfo getInfo() {
        BarcodeInfo info = this.info_;
        return info == null ? BarcodeInfo.getDefaultInstance() : info;
    }

    public final BarcodeAttributes getAttributes() {
        BarcodeAttributes attributes = this.attributes_;
        return attributes == null ? BarcodeAttributes.getDefaultInstance() : attributes;
    }

    public final BarcodeProperties getProperties() {
        BarcodeProperties properties = this.properties_;
        return properties == null ? BarcodeProperties.getDefaultInstance() : properties;
    }
}
