package app.places;

import androidx.camera.core.impl.w1_2;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

/**
 * quirk is null when the registry has no such quirk for the device.
 */
public final class JpegMetadataHolder {
    public final IncorrectJpegMetadataQuirk quirk;

    public JpegMetadataHolder(w1_2 capCompat) {
        this.quirk = (IncorrectJpegMetadataQuirk) capCompat.c(IncorrectJpegMetadataQuirk.class);
    }
}
