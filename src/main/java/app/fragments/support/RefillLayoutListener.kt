package app.fragments.support

import android.view.View
import android.view.ViewTreeObserver
import com.eldenex.android.R
import com.eldenex.android.home.RefillFragment

/**
 * Starts the barcode camera once the refill layout has been drawn,
 * then stops listening for further layout passes.
 */
class RefillLayoutListener(private val fragment:RefillFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    @Suppress("deprecation")
    override fun onGlobalLayout() {
        // Returns if the fragment is detached, so no camera setup runs without a context.
        fragment.run {
            if (context == null)
                return
            // Removed before the camera starts, so later layout passes, including the one set off
            // by requestLayout below, never run this setup again.
            // It is taken off the window's observer, which holds it from the view's attach on: a view gone before its first
            // layout (binding cleared) has no observer of its own, and setStatusBarColor would set off layouts without end.
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this@RefillLayoutListener)
            setStatusBarColor(R.color.brand_blue)
            with(fragment) {
                try {
                    // Without a scanner the preview and loader views stay as they were and nothing
                    // is subscribed.
                    if (barcodeScanner != null) {
                        binding?.cameraPreview?.visibility = View.VISIBLE
                        binding?.scanAnotherItem?.visibility = View.VISIBLE
                        binding?.rlSmallLoader?.visibility = View.VISIBLE
                        // The camera source must be created before it is started, and scans are
                        // subscribed only after it is running.
                        barcodeScanner?.createCameraSource()
                        barcodeScanner?.startCameraSource()
                        subscribeBarcodeScans()
                        view?.requestLayout()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    RefillFragment.logger
                }
            }
        }
    }
}
