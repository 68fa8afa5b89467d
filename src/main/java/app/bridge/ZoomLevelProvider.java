/*
 * Reports a digital zoom range for the camera from its characteristics: the minimum is fixed at 1
 * and the maximum is read from SCALER_AVAILABLE_MAX_DIGITAL_ZOOM. Capture results, resets and
 * request options are all ignored, so it holds no state beyond the characteristics.
 */
package app.bridge;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import compat.CharacteristicsCompat;
import request.CaptureOptions;

public final class ZoomLevelProvider implements ZoomControl.ZoomImpl {
    public final CharacteristicsCompat characteristics;

    public ZoomLevelProvider(CharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public final float getMaxZoom() {
        Float f = this.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A missing value or one below 1, such as 0.5, gives 1, so the maximum is never below the
        // minimum.
        if (f == null) {
            return 1.0f;
        }
        if (f.floatValue() < 1.0f) {
            return 1.0f;
        }
        return f.floatValue();
    }

    @Override
    public final float getMinZoom() {
        return 1.0f;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void addRequestOption(CaptureOptions.Builder builder) {
    }
}
