package lib.app.main.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R
import com.eldenex.android.barcode.CameraSourcePreview

/** View binding for res/layout/layout_signup_refill.xml (the scan view: its camera preview). */
class LayoutSignupRefillBinding(private val rootView: View) : ViewBinding {
    val cameraPreview: CameraSourcePreview = rootView.findViewById(R.id.cameraPreview)

    override fun getRoot(): View = rootView
}
