package lib.app.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import app.client.ui.databinding.LayoutSearchProgressBinding
import com.eldenex.android.R

/** View binding for res/layout/activity_signup.xml (the build has no view-binding generator). */
class ActivitySignupBinding private constructor(private val rootView: View) : ViewBinding {
    val mainLayout: View = rootView
    val rlafterprogress: View = rootView.findViewById(R.id.rlafterprogress)
    val rlSignUpLayout: View = rootView.findViewById(R.id.rlSignUpLayout)
    val rlPharmacyAccount: View = rootView.findViewById(R.id.rlPharmacyAccount)
    val llPharmacyUserSignUp: View = rootView.findViewById(R.id.llPharmacyUserSignUp)
    val isPharmacyAccount: CheckBox = rootView.findViewById(R.id.isPharmacyAccount)
    val pharmacySignupCheckContent: CheckBox = rootView.findViewById(R.id.pharmacySignupCheckContent)
    val emailInput: EditText = rootView.findViewById(R.id.emailInput)
    val birthDateInput: EditText = rootView.findViewById(R.id.birthDateInput)
    val pastDateInput: EditText = rootView.findViewById(R.id.pastDateInput)
    val signUpHeader = LayoutSignupHeaderBinding(rootView.findViewById(R.id.signUpHeader))
    val includeSignUpForm = LayoutSignupFormBinding(rootView.findViewById(R.id.includeSignUpForm))
    val signUpSuccessMessage = LayoutSignupMessageBinding(rootView.findViewById(R.id.signUpSuccessMessage))
    val signUpAccntFoundMessage = LayoutSignupMessageBinding(rootView.findViewById(R.id.signUpAccntFoundMessage))
    val viewFragmentRefill = LayoutSignupRefillBinding(rootView.findViewById(R.id.viewFragmentRefill))
    val includeLoadingLayout = LayoutSearchProgressBinding(rootView.findViewById(R.id.includeLoadingLayout))
    val includeSearchLayout = LayoutSearchProgressBinding(rootView.findViewById(R.id.includeSearchLayout))
    val includeProgressLayout = LayoutSearchProgressBinding(rootView.findViewById(R.id.includeProgressLayout))

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySignupBinding =
            ActivitySignupBinding(inflater.inflate(R.layout.activity_signup, null, false))
    }
}
