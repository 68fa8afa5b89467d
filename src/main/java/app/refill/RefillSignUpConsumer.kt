/*
 * On a session, clears loading and builds an enrollment URL with StoreUtils.buildSsoUrl from the
 * session id and the stored device id. It then posts web-view arguments for that URL to
 * signUpBundleEvent.
 */
package app.refill

import navigation.WebViewArgs
import com.eldenex.android.R
import com.eldenex.core.signup.Session
import com.eldenex.logic.refill.RefillViewModel
import app.email.StoreUtils
import io.reactivex.rxjava3.functions.Consumer

internal class RefillSignUpConsumer(private val refillViewModel: RefillViewModel) : Consumer<Session> {
    override fun accept(session: Session) {
        // stop loading
        refillViewModel.loading.postValue(false)

        // build sign up url
        val sessionId = session.sessionId
        val enrollmentUrl = refillViewModel.appInfo.eldeNexUrl +
                "my-pharmacy-enrollment?mobile=true&mobileApp=true"
        // A missing device_id preference, or a null stored value, falls back to an empty string.
        val url: String = StoreUtils.buildSsoUrl(refillViewModel.appInfo, sessionId,
            refillViewModel.accountManager.sessionStorage.prefs.getString("device_id", "") ?: "",
            enrollmentUrl
        )
        val bundle = WebViewArgs.build(R.string.title_pharmacy_sign_up, url, "")
        refillViewModel.signUpBundleEvent.postValue(bundle)
    }
}
