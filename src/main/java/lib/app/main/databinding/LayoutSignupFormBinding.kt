package lib.app.main.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R
import com.google.android.material.textfield.TextInputLayout

/** View binding for res/layout/layout_signup_form.xml, the form included in activity_signup.xml. */
class LayoutSignupFormBinding(private val rootView: View) : ViewBinding {
    val txlSignupFirstNameLayout: TextInputLayout = rootView.findViewById(R.id.txlSignupFirstNameLayout)
    val signupFirstName: EditText = rootView.findViewById(R.id.signupFirstName)
    val signupLastName: EditText = rootView.findViewById(R.id.signupLastName)
    val signupPhone: EditText = rootView.findViewById(R.id.signupPhone)
    val signupAddress: EditText = rootView.findViewById(R.id.signupAddress)
    val signupAddress2: EditText = rootView.findViewById(R.id.signupAddress2)
    val signupCity: EditText = rootView.findViewById(R.id.signupCity)
    val signupState: EditText = rootView.findViewById(R.id.signupState)
    val signupZipcode: EditText = rootView.findViewById(R.id.signupZipcode)
    val tvDobLabel: TextView = rootView.findViewById(R.id.tvDobLabel)
    val txlSignupDob: TextInputLayout = rootView.findViewById(R.id.txlSignupDob)
    val signupDob: EditText = rootView.findViewById(R.id.signupDob)
    val signupEmail: EditText = rootView.findViewById(R.id.signupEmail)
    val icEmailToolTip: View = rootView.findViewById(R.id.icEmailToolTip)
    val rlSignUpPassword: View = rootView.findViewById(R.id.rlSignUpPassword)
    val signupPassword: EditText = rootView.findViewById(R.id.signupPassword)
    val showPassword: CheckBox = rootView.findViewById(R.id.showPassword)
    val wellnessCommunication: CheckBox = rootView.findViewById(R.id.wellnessCommunication)
    val rlWellnessCommunication: View = rootView.findViewById(R.id.rlWellnessCommunication)
    val wellnessCommunication2: CheckBox = rootView.findViewById(R.id.wellnessCommunication2)
    val txtSignUp: TextView = rootView.findViewById(R.id.txtSignUp)
    val snackbarAnchor: View = rootView.findViewById(R.id.snackbarAnchor)

    override fun getRoot(): View = rootView
}
