package app.barcode;

import android.os.RemoteException;
import android.util.SparseArray;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.vision.d5_2;
import com.google.android.gms.internal.vision.k4_2;
import com.google.android.gms.internal.vision.p3_2;
import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.vision.barcode.Barcode;

import ef.c_2;

import java.nio.ByteBuffer;

import we.j_2;

public final class NativeBarcodeDetector extends mg.a_2<Barcode> {

    public final k4_2 detector;

    public NativeBarcodeDetector(k4_2 detector) {
        this.detector = detector;
    }

    /**
     * True only while the detector returns something from b().
     */
    @Override
    public final boolean b() {
        return this.detector.b() != null;
    }

    @RecentlyNonNull
    @Override
    public final SparseArray<Barcode> a(@RecentlyNonNull mg.b_2 frame) {
        Barcode[] barcodes;
        zzs options = new zzs();

        // Copies the frame's metadata into the options before the call. The data buffer must not
        // be null, since j_2.j checks it.
        mg.b_2.b_3 meta = frame.a;
        options.s = meta.a;
        options.z = meta.b;
        options.C = meta.e;
        options.A = meta.c;
        options.B = meta.d;
        ByteBuffer data = frame.b;
        j_2.j(data);

        d5_2 detector = this.detector;
        // If the detector is not loaded, or the remote call fails, the result is an empty array
        // instead of an exception.
        if (detector.b() != null) {
            try {
                c_2 imageData = new c_2(data);
                p3_2 detector1 = (p3_2) detector.b();
                j_2.j(detector1);
                barcodes = detector1.I(imageData, options);
            } catch (RemoteException e) {
                barcodes = new Barcode[0];
            }
        } else {
            barcodes = new Barcode[0];
        }

        // Keys are the hash of each barcode's z field, so two barcodes with equal z share a key
        // and both are appended under it.
        SparseArray<Barcode> array = new SparseArray<>(barcodes.length);
        int length = barcodes.length;

        for (int i = 0; i < length; ++i) {
            Barcode barcode = barcodes[i];
            array.append(barcode.z.hashCode(), barcode);
        }

        return array;
    }

    /**
     * Runs the base cleanup first, then releases the remote detector while holding detector.b.
     */
    @Override
    public final void d() {
        super.d();

        d5_2 detector = this.detector;
        synchronized (detector.b) {
            // Nothing is released if g is null. A RemoteException during release is ignored, so
            // cleanup never throws.
            if (detector.g != null) {
                try {
                    if (detector.b() != null) {
                        p3_2 detector1 = (p3_2) detector.b();
                        j_2.j(detector1);
                        detector1.zza();
                    }
                } catch (RemoteException e) {
                }
            }
        }
    }
}
