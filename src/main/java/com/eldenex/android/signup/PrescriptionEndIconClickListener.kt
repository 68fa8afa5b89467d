package com.eldenex.android.signup

import android.Manifest
import android.view.View
import app.barcode.scanner.BarcodeCameraController
import com.dynatrace.android.callback.Callback

/**
 * The scan icon of the prescription-number field: with the camera allowed, the label scanner replaces the form and
 * its camera starts once the preview is laid out; the scanned label fills the form.
 */
class PrescriptionEndIconClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            activity.permissionsRequestManager.request(activity, Manifest.permission.CAMERA) {
                val scannerView = activity.rxViewBinding.viewFragmentRefill
                activity.rxViewBinding.rlSignUpLayout.visibility = View.GONE
                scannerView.root.visibility = View.VISIBLE
                scannerView.cameraPreview.post {
                    val scanner = activity.barcodeScanner
                        ?: BarcodeCameraController(activity, scannerView.cameraPreview).also {
                            it.createCameraSource()
                            activity.barcodeScanner = it
                        }
                    activity.startBarcodeScan()
                    scanner.startCameraSource()
                }
            }
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
