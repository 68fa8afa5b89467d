/*
 * Adapts a wrapped zzh to the Vision Detector API. detect builds zzp options from the frame
 * metadata, hands the grayscale buffer to zzh.zza when it reports operational or to
 * ZxingBarcodeReader otherwise, and returns the results in a SparseArray. isOperational also
 * delegates to zzh, and release calls the base release before zzh.zzo.
 */
package app.barcode;

import android.os.RemoteException;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.vision.zzh;
import com.google.android.gms.internal.vision.zzp;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import java.nio.ByteBuffer;

import stubs.vision.ZxingBarcodeReader;

public final class NativeBarcodeDetector extends Detector<Barcode> {

    public final zzh detector;

    public NativeBarcodeDetector(zzh detector) {
        this.detector = detector;
    }

    @Override
    public final boolean isOperational() {
        return this.detector.isOperational();
    }

    @NonNull
    @Override
    public final SparseArray<Barcode> detect(@NonNull Frame frame) {
        Barcode[] barcodes;

        // Copies the frame's metadata into the options before the call. The data buffer must not
        // be null.
        Frame.Metadata meta = frame.getMetadata();
        // Constructor order is width, height, id, timestamp, rotation; the fallback path uses only
        // width and height.
        zzp options = new zzp(meta.getWidth(), meta.getHeight(), meta.getId(), meta.getTimestampMillis(),
                meta.getRotation());
        ByteBuffer data = frame.getGrayscaleImageData();
        Preconditions.checkNotNull(data);

        // If the native detector is not loaded, the frame is handed on to the pure-Java decoder.
        if (this.detector.isOperational()) {
            barcodes = this.detector.zza(data, options);
        } else {
            barcodes = ZxingBarcodeReader.read(data, meta.getWidth(), meta.getHeight());
        }
        // Either path may return null, which becomes an empty result rather than a failure at
        // barcodes.length.
        if (barcodes == null) {
            barcodes = new Barcode[0];
        }

        SparseArray<Barcode> array = new SparseArray<>(barcodes.length);
        int length = barcodes.length;

        for (int i = 0; i < length; ++i) {
            Barcode barcode = barcodes[i];
            // Barcodes with equal raw values get the same key, so the later one replaces the
            // earlier.
            array.append(barcode.rawValue.hashCode(), barcode);
        }

        return array;
    }

    @Override
    public final void release() {
        super.release();
        this.detector.zzo();
    }
}
