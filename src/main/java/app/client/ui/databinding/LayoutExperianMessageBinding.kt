package app.client.ui.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/layout_experian_message.xml, a message panel with a back button (the build has no view-binding generator). */
class LayoutExperianMessageBinding(private val rootView: View) : ViewBinding {
    val backButton: ImageView = rootView.findViewById(R.id.backButton)

    override fun getRoot(): View = rootView
}
