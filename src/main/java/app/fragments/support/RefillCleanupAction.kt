package app.fragments.support

import com.eldenex.android.home.RefillFragment

/**
 * Action that restarts the barcode scanner's camera source, when a scanner exists, and then
 * resubscribes to barcode scans.
 */
class RefillCleanupAction(val fragment: RefillFragment): Function0<Unit> {

  override operator fun invoke() {
    var scanner = fragment.barcodeScanner
    scanner?.startCameraSource()
    fragment.subscribeBarcodeScans()
  }
}
