package app.account2

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import app.core.DebugLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SaveCouponsTokenMapper(private val accountManager: AccountManager) : Function<RAResponseWrapper<TProfile>, Observable<TProfile>> {
    override fun apply(maybeProfile: RAResponseWrapper<TProfile>): Observable<TProfile> {
        // A null profile gives a null token, and that null is still saved and pushed to the auth
        // repository.
        val profile = maybeProfile.data
        val token = profile?.load2cardToken
        accountManager.tokenStore.saveInMartToken(token)
        accountManager.authenticationRepository.setDeviceId(token)
        DebugLog.println("Session Renew saved Coupons token " + token)
        // Throws a NullPointerException when the response carries no data, after the token has
        // already been saved.
        return Observable.just(maybeProfile.data!!)
    }
}
