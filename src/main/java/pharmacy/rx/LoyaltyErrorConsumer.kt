package pharmacy.rx

import app.errors.ApiException
import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.logic.pharmacy.PasswordViewModel
import app.account4.OnLoginSuccess
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes errors encountered during the retrieval of loyalty details.
 *
 * This consumer hides the loading indicator and, depending on the error,
 * either posts a login result or signals the failure for further handling.
 */
class LoyaltyErrorConsumer(
    private val viewModel: PasswordViewModel,
    private val userName: String,
    private val password: String
) : Consumer<Throwable> {
    /**
     * Accepts the error and processes it accordingly.
     *
     * Hides the loading indicator and checks the type of error.
     * If the error is an [ApiException] with code 4, it creates a
     * LoyaltyDetail object holding the user name and posts a login result
     * built from it. Otherwise, it posts the error to the exception LiveData.
     *
     * @param throwable The error encountered during the request.
     */
    override fun accept(throwable: Throwable) {
        // The indicator is hidden before branching, so both branches leave loading off.
        viewModel.loadingState.postValue(false)
        // Code 4 counts as a login success instead of a failure.
        if (throwable is ApiException && throwable.code == 4) {
            val rxDetailsLiveData = viewModel.resultLive
            // A LoyaltyDetail holding only the user name stands in for the missing loyalty data.
            val loyaltyDetail = LoyaltyDetail().apply { this.userName = this@LoyaltyErrorConsumer.userName }
            // This passes the password, while the other consumer passes the user name in this
            // position.
            rxDetailsLiveData.postValue(OnLoginSuccess(loyaltyDetail, password))
        } else {
            // Other errors, including an ApiException with another code, go to the exception
            // LiveData.
            viewModel.exceptionEvent.postValue(throwable)
        }
    }
}
