package com.eldenex.android.signup

import android.view.View
import app.barcode.scanner.BarcodeCameraController
import com.dynatrace.android.callback.Callback
import permission.GrantStatus
import permission.PermissionType

/**
 * The scan icon of the prescription-number field: with the camera allowed, the label scanner replaces the form and
 * its camera starts once the preview is laid out; the scanned label fills the form.
 */
class PrescriptionEndIconClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            activity.permissionsRequestManager.request(activity, arrayOf(PermissionType.CAMERA), false).subscribe { status ->
                if (status != GrantStatus.GRANTED) return@subscribe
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
