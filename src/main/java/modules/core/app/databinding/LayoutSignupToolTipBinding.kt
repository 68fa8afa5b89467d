package modules.core.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/layout_signup_tool_tip.xml, the sign-up screen's tooltip dialog. */
class LayoutSignupToolTipBinding private constructor(private val rootView: View) : ViewBinding {
    val rlToolTipContainer: View = rootView
    val ivCloseToolTip: View = rootView.findViewById(R.id.ivCloseToolTip)
    val txtToolTipTitle: TextView = rootView.findViewById(R.id.txtToolTipTitle)
    val title: TextView = rootView.findViewById(R.id.title)
    val emailInstruction: TextView = rootView.findViewById(R.id.emailInstruction)
    val txtSecurityQuestionsToolTip: TextView = rootView.findViewById(R.id.txtSecurityQuestionsToolTip)
    val llPasswordToolTip: View = rootView.findViewById(R.id.llPasswordToolTip)
    val llPhoneToolTip: View = rootView.findViewById(R.id.llPhoneToolTip)
    val phoneNumberInstruction: TextView = rootView.findViewById(R.id.phoneNumberInstruction)
    val phoneNumberInstruction2: TextView = rootView.findViewById(R.id.phoneNumberInstruction2)
    val dismissButton: View = rootView.findViewById(R.id.dismissButton)
    val secondDismissButton: View = rootView.findViewById(R.id.secondDismissButton)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): LayoutSignupToolTipBinding =
            LayoutSignupToolTipBinding(inflater.inflate(R.layout.layout_signup_tool_tip, null, false))
    }
}
