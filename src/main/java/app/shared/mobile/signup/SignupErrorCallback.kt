package app.shared.mobile.signup

import com.eldenex.android.signup.SignUpActivity
import io.reactivex.rxjava3.functions.Consumer

/** The wellness sign-up failed: the screen shows the error and gives the form back (SignUpActivity.displayError). */
class SignupErrorCallback(
    private val activity: SignUpActivity, firstName: String, lastName: String, wellnessEnabled: Boolean, phone: String,
    source: String, address: String, address2: String, city: String, state: String, zipCode: String, email: String,
    password: String,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.hideScanAndGoProgressBar()
        activity.displayError(error)
    }
}
