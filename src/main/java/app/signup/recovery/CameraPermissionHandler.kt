package app.signup.recovery

import android.view.View
import app.barcode.scanner.BarcodeCameraController
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import permission.GrantStatus
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for camera permission.
 */
internal class CameraPermissionHandler<T : Any>(private val fragment: RAPharmacyFamilyRegistrationFragment) : Consumer<T> {
    /**
     * Any status other than GRANTED is ignored.
     */
    override fun accept(value: T) {
        val status = value as GrantStatus
        if (status == GrantStatus.GRANTED) {
            // Clears the disposables only when a presenter already exists, before it is replaced.
            if (fragment.scanPresenter != null) {
                fragment.disposables.d()
            }
            fragment.binding?.bodyBinding?.root?.visibility = View.VISIBLE
            fragment.binding?.container?.visibility = View.GONE
            fragment.scanPresenter = BarcodeCameraController(
                fragment.requireActivity(), fragment.binding?.bodyBinding?.cameraPreview
            )
            // Camera start waits until the preview has been laid out. Resetting cameraStarted lets
            // LayoutReadyListener start it.
            fragment.binding?.bodyBinding?.cameraPreview?.viewTreeObserver?.addOnGlobalLayoutListener(
                LayoutReadyListener(fragment)
            )
            fragment.cameraStarted = false
        }
    }
}
