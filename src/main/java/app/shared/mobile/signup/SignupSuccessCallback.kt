package app.shared.mobile.signup

import app.response.ApiResponse
import com.eldenex.android.signup.SignUpActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The wellness sign-up's answer: the screen shows it (SignUpActivity.onSignUpResponse). The form's
 * values are handed in by the caller; only the activity is kept.
 */
class SignupSuccessCallback(
    private val activity: SignUpActivity, firstName: String, lastName: String, wellnessEnabled: Boolean, phone: String,
    source: String, address: String, address2: String, city: String, state: String, zipCode: String, email: String,
    password: String,
) : Consumer<ApiResponse> {
    override fun accept(response: ApiResponse) {
        activity.hideScanAndGoProgressBar()
        activity.signupViewBinding.rlafterprogress.visibility = android.view.View.VISIBLE
        SignUpActivity.onSignUpResponse(activity, response)
    }
}
