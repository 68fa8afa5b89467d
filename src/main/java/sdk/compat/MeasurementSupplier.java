/*
 * Supplies one flag value chosen by kind, read from shared flag holders on every call to zza
 * rather than cached.
 */
package sdk.compat;

import com.google.android.gms.internal.measurement.sa_2;
import com.google.android.gms.internal.measurement.va_2;
import com.google.android.gms.internal.measurement.wa_2;
import com.google.android.gms.internal.measurement.xa_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;

import app.measurement.MeasurementConfig;
import app.measurement.MeasurementSource;

import java.util.List;

public final class MeasurementSupplier implements MeasurementSource, c2_2 {
    /**
     * Fixed at construction: 2 to 5 read values from sa_2.z, and any other number, including 0, 1
     * or negatives, reads xa_2.z.
     */
    public final int kind;

    public MeasurementSupplier(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2
    public final Object zza() {
        int kind = this.kind;
        List list = MeasurementConfig.flags;
        // Kinds 2 and 3 are narrowed to int before boxing, while 4 and 5 return the getter's value
        // as it is; for example, kind 7 falls to the default branch and returns an int from
        // xa_2.z.
        switch (kind) {
            case 2:
                return (int) ((va_2) sa_2.z.get()).L();
            case 3:
                return (int) ((va_2) sa_2.z.get()).D();
            case 4:
                return ((va_2) sa_2.z.get()).Q();
            case 5:
                return ((va_2) sa_2.z.get()).I();
            default:
                return (int) ((wa_2) xa_2.z.get()).zza();
        }
    }
}
