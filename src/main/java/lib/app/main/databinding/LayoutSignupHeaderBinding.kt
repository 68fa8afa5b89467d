package lib.app.main.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/layout_signup_header.xml. */
class LayoutSignupHeaderBinding(private val rootView: View) : ViewBinding {
    val tvTitleSignup: TextView = rootView.findViewById(R.id.tvTitleSignup)
    val toRideAidAccount: TextView = rootView.findViewById(R.id.toRideAidAccount)

    override fun getRoot(): View = rootView
}
