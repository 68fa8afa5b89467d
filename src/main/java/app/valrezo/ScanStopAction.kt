/*
 * Resumes scanning: restarts the camera source when a scan controller exists, then subscribes to
 * scans again.
 */
package app.valrezo

import com.eldenex.android.shop.UpcOfferByScanFragment

internal class ScanStopAction(

    private val fragment: UpcOfferByScanFragment

): () -> Unit {

    override fun invoke() {

        fragment
            .scanController
            ?.startCameraSource()

        fragment.subscribeToScans()
    }
}
