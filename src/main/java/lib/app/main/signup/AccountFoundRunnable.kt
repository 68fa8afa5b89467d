package lib.app.main.signup

import com.eldenex.android.signup.SignUpActivity

/**
 * Runs a second after the sign-up screen says that an account already exists for the email: the
 * message gives way to the wellness form for that account, its email locked.
 */
class AccountFoundRunnable(private val activity: SignUpActivity) : Runnable {
    override fun run() {
        activity.signupViewBinding.signUpAccntFoundMessage.root.visibility = android.view.View.GONE
        activity.signupViewBinding.rlSignUpLayout.visibility = android.view.View.VISIBLE
        activity.showWellnessSignUpForm(activity.signupViewBinding.includeSignUpForm.signupEmail.text.toString().trim())
    }
}
