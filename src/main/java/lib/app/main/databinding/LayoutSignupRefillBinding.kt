package lib.app.main.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding for res/layout/layout_signup_refill.xml (the scan view; the activity binds only its root). */
class LayoutSignupRefillBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
