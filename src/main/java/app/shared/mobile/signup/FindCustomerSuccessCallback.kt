package app.shared.mobile.signup

import app.response.ApiResponse
import com.eldenex.android.signup.SignUpActivity
import com.eldenex.entity.response.NExperianQuesResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * The pharmacy customer search answered: its service token becomes the screen's referral code and the
 * identity questions open (SignUpActivity.navigateToExperianQues) with whether an account was found.
 */
class FindCustomerSuccessCallback(
    private val activity: SignUpActivity, firstName: String, lastName: String, dateOfBirth: String, email: String,
    phone: String, zipCode: String,
) : Consumer<ApiResponse> {
    override fun accept(response: ApiResponse) {
        activity.hideScanAndGoProgressBar()
        activity.isLoading = false
        activity.referralCode = response.data?.serviceToken.orEmpty()
        SignUpActivity.navigateToExperianQues(
            activity,
            NExperianQuesResponse(status = response.status),
            response.data?.accountFoundValue.toString(),
        )
    }
}
