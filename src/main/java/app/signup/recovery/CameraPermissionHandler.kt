/*
 * Reacts to a camera permission result, and acts only on GRANTED. It then shows the body view that
 * holds the camera preview, hides the main container and creates a new BarcodeCameraController
 * over that preview.
 */
package app.signup.recovery

import android.view.View
import app.barcode.scanner.BarcodeCameraController
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import permission.GrantStatus
import wx.g_2

/**
 * Consumer for camera permission.
 */
internal class CameraPermissionHandler<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
    override fun accept(value: T) {
        val status = value as GrantStatus
        if (status == GrantStatus.GRANTED) {
            // An existing presenter leads to fragment.disposables.d() before the presenter is
            // replaced.
            if (fragment.scanPresenter != null) {
                fragment.disposables.d()
            }
            fragment.binding?.bodyBinding?.root?.visibility = View.VISIBLE
            fragment.binding?.container?.visibility = View.GONE
            fragment.scanPresenter = BarcodeCameraController(
                fragment.requireActivity(), fragment.binding?.bodyBinding?.cameraPreview
            )
            // The listener is attached before cameraStarted is reset, so the new controller begins
            // in a not-started state.
            fragment.binding?.bodyBinding?.cameraPreview?.viewTreeObserver?.addOnGlobalLayoutListener(
                LayoutReadyListener(fragment)
            )
            fragment.cameraStarted = false
        }
    }
}
