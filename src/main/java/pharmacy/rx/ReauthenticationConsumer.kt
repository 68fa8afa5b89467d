package pharmacy.rx

import analytics2.AnalyticsEvent
import app.core.AuthMethod
import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.logic.pharmacy.PasswordViewModel
import app.account4.OnLoginSuccess
import app.dialog.trackEvent
import app.email.AnalyticsMapper
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes the result of a successful login attempt.
 *
 * This consumer takes a [LoyaltyDetail] object, posts the login result,
 * hides the loading indicator, and sends an analytics event indicating successful reauthentication.
 */
class ReauthenticationConsumer(
    private val viewModel: PasswordViewModel,
    private val userName: String,
    private val authMethod: AuthMethod
) : Consumer<LoyaltyDetail> {

    override fun accept(loyaltyDetail: LoyaltyDetail) {
        // The success message is posted before the loading indicator is hidden.
        viewModel.resultLive.postValue(OnLoginSuccess(loyaltyDetail, userName))
        viewModel.loadingState.postValue(false)

        // The when has no else, so adding an AuthMethod value requires a branch here.
        val method = when (authMethod) {
            AuthMethod.BIOMETRIC -> "Biometric"
            AuthMethod.PASSWORD -> "Password"
        }

        // Event and eVar identifiers are passed as given to the analytics mapper.
        val eventAnalyticsName = AnalyticsMapper.createEvents("event151")
        val rxAnalyticsEVars = hashMapOf("eVar138" to method)
        val rxDetailEvent = AnalyticsEvent("reauthenticationcomplete", rxAnalyticsEVars, eventAnalyticsName)
        // Tracked only after the login result has been posted.
        viewModel.preferenceStore.trackEvent(rxDetailEvent)
    }
}
