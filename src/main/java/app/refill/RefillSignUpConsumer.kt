package app.refill

import com.google.android.gms.internal.vision.c4_2
import com.eldenex.android.R
import com.eldenex.core.signup.Session
import com.eldenex.logic.refill.RefillViewModel
import app.email.StoreUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * Builds the pharmacy sign-up URL from the session and publishes it as a bundle.
 */
internal class RefillSignUpConsumer(private val refillViewModel: RefillViewModel) : Consumer<Session> {
    override fun accept(session: Session) {
        // stop loading
        refillViewModel.loading.postValue(false)

        // build sign up url
        val sessionId = session.sessionId
        val enrollmentUrl = refillViewModel.appInfo.eldeNexUrl +
                "my-pharmacy-enrollment?mobile=true&mobileApp=true"
        // A missing device id is passed as an empty string, never null.
        val url: String = StoreUtils.buildSsoUrl(refillViewModel.appInfo, sessionId,
            refillViewModel.accountManager.preferenceStore.sharedPreferences.getString("device_id", "") ?: "",
            enrollmentUrl
        )
        val bundle = c4_2.g(url, R.string.title_pharmacy_sign_up)
        refillViewModel.signUpBundleEvent.postValue(bundle)
    }
}
