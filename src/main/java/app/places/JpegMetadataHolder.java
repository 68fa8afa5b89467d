/*
 * Captures, once at construction, whatever the given Quirks returns for
 * IncorrectJpegMetadataQuirk.
 */
package app.places;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

public final class JpegMetadataHolder {
    public final IncorrectJpegMetadataQuirk quirk;

    public JpegMetadataHolder(Quirks capCompat) {
        this.quirk = (IncorrectJpegMetadataQuirk) capCompat.get(IncorrectJpegMetadataQuirk.class);
    }
}
