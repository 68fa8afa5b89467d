package app.client.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/alert_dialog.xml, the sign-up screens' error dialog (the build has no view-binding generator). */
class AlertDialogBinding private constructor(private val rootView: View) : ViewBinding {
    val alertTitle: TextView = rootView.findViewById(R.id.alertTitle)
    val alertMessage: TextView = rootView.findViewById(R.id.alertMessage)
    val alertBtnPositive: Button = rootView.findViewById(R.id.alertBtnPositive)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): AlertDialogBinding =
            AlertDialogBinding(inflater.inflate(R.layout.alert_dialog, null, false))
    }
}
