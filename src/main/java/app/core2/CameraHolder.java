/*
 * Holds a publicly assignable camera field; the constructor ignores its argument and leaves the
 * field null.
 */
package app.core2;

import camera.CameraUseCase;

public final class CameraHolder {
    public androidx.camera.core.d_2 camera;

    public CameraHolder(CameraUseCase useCase) {
    }
}
