package app.valrezo

import android.view.ViewTreeObserver
import com.eldenex.android.R
import com.eldenex.android.shop.UpcOfferByScanFragment

internal class ScanLayoutListener(

    private val fragment: UpcOfferByScanFragment

): ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Fires only once after the fragment reports a view: the listener removes itself before the
     * camera starts.
     */
    override fun onGlobalLayout() {

        if (fragment.context != null) {
            // A layout of the window may come before the preview's own (its height still 0); the camera's preview
            // size is taken from that height, so the listener waits for a layout that gave the preview its size.
            if (fragment.binding?.cameraPreview?.height == 0) return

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
