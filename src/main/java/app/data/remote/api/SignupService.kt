package app.data.remote.api

import androidx.lifecycle.ViewModel
import app.preferences.PreferenceManager
import app.response.ApiResponse
import com.eldenex.entity.request.NSignupWellnessUserRequest
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RANSignup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The legacy sign-up screen's presenter (SignUpActivity.presenter): its services, the schedulers its
 * requests run and answer on, the wellness sign-up request, and the onboarding mark after a sign-up.
 */
class SignupService @Inject constructor(
    val raMobileServices: RAMobileServices,
    private val ranSignup: RANSignup,
    private val preferenceManager: PreferenceManager,
) : ViewModel() {
    val subscribeScheduler: Scheduler = Schedulers.io()
    val observeScheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * Signs a wellness member up with the form's values through the wellness sign-up request that the Rx sign-up
     * sends too; the server's answer comes on the main thread. The request has no field for the link flag or the
     * referral code, so those two are not sent.
     */
    fun signUp(
        isAccountLinked: Boolean, referralCode: String, firstName: String, lastName: String, wellnessEnabled: Boolean,
        phone: String, source: String, address: String, address2: String, city: String, state: String,
        zipCode: String, email: String, password: String,
    ): Observable<ApiResponse> =
        ranSignup.nWellnessSignup(
            NSignupWellnessUserRequest(
                firstName, lastName, null, wellnessEnabled, phone, source, address, address2, city, state, zipCode,
                null, email, password
            )
        ).subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    /** A member who has just signed up has been through onboarding: the start no longer shows it. */
    fun OnBoardingSuccess() {
        preferenceManager.prefs.edit().putBoolean("onboarding_seen", true).apply()
    }
}
