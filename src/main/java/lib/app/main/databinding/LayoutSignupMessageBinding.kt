package lib.app.main.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/layout_signup_message.xml (the success and account-found messages). */
class LayoutSignupMessageBinding(private val rootView: View) : ViewBinding {
    val aboutSuccess: TextView = rootView.findViewById(R.id.aboutSuccess)

    override fun getRoot(): View = rootView
}
