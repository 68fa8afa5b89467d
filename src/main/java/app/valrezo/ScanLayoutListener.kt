/*
 * On the first layout pass with the fragment attached, unregisters itself from the camera preview,
 * sets a brand blue status bar and starts the camera.
 */
package app.valrezo

import android.view.ViewTreeObserver
import com.eldenex.android.R
import com.eldenex.android.shop.UpcOfferByScanFragment

internal class ScanLayoutListener(

    private val fragment: UpcOfferByScanFragment

): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        // Without a context, the listener stays registered and tries again on the next layout
        // pass.
        if (fragment.context != null) {

            fragment
                .binding
                ?.cameraPreview
                ?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(this)

            fragment.setStatusBarColor(

                R.color.brand_blue
            )

            fragment.startCamera()
        }
    }
}
