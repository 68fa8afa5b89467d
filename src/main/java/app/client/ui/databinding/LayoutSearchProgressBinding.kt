package app.client.ui.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/layout_search_progress.xml, the spinner shown while a request runs (the build has no view-binding generator). */
class LayoutSearchProgressBinding(private val rootView: View) : ViewBinding {
    val rlLoadingprogressbar: RelativeLayout = rootView.findViewById(R.id.rlLoadingprogressbar)
    val txtProgress: TextView = rootView.findViewById(R.id.txtProgress)

    override fun getRoot(): View = rootView
}
