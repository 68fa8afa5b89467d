package app.shared.mobile.signup

import com.eldenex.android.signup.SignUpActivity
import io.reactivex.rxjava3.functions.Consumer

/** The pharmacy customer search failed: the screen shows the error and gives the form back (SignUpActivity.displayError). */
class FindCustomerErrorCallback(
    private val activity: SignUpActivity, firstName: String, lastName: String, dateOfBirth: String, email: String,
    phone: String, zipCode: String,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.hideScanAndGoProgressBar()
        activity.displayError(error)
    }
}
