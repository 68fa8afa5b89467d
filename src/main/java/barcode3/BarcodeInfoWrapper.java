/*
 * Adapts an ML Kit barcode object to BarcodeInfo by returning three of its fields directly, with
 * no conversion or copying.
 */
package barcode3;

import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

public final class BarcodeInfoWrapper implements BarcodeInfo {

    /**
     * Not null-checked, so a null value makes each getter throw NullPointerException.
     */
    public final zzq wrapped;

    public BarcodeInfoWrapper(zzq wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final int getSize() {
        return this.wrapped.B;
    }

    @Override
    public final String getRawValue() {
        return this.wrapped.A;
    }

    @Override
    public final int getType() {
        return this.wrapped.s;
    }
}
