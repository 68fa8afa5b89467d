package app.client.ui.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/activity_signup_experianques.xml, the identity questions screen (the build has no view-binding generator). */
class ActivitySignupExperianquesBinding private constructor(private val rootView: View) : ViewBinding {
    val includeExperianQuesForm = LayoutExperianQuesFormBinding(rootView.findViewById(R.id.includeExperianQuesForm))
    val signUpAccntFoundMessage = LayoutExperianMessageBinding(rootView.findViewById(R.id.signUpAccntFoundMessage))
    val signUpImpMessage = LayoutExperianMessageBinding(rootView.findViewById(R.id.signUpImpMessage))
    val signUpSuccessMessage = LayoutExperianMessageBinding(rootView.findViewById(R.id.signUpSuccessMessage))
    val includeSearchLayout = LayoutSearchProgressBinding(rootView.findViewById(R.id.includeSearchLayout))

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySignupExperianquesBinding =
            ActivitySignupExperianquesBinding(inflater.inflate(R.layout.activity_signup_experianques, null, false))
    }
}
