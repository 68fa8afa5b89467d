package app.account2

import app.datastore.putString
import crash.CrashLogger
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.RenewTokenResponse
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RenewTokenMapper(private val accountManager: AccountManager) : Function<RAResponseWrapper<RenewTokenResponse>, Observable<RenewTokenResponse>> {
    override fun apply(refreshToken: RAResponseWrapper<RenewTokenResponse>): Observable<RenewTokenResponse> {
        val result: Observable<RenewTokenResponse>
        // The status comparison ignores case, so "success" also passes.
        if (!refreshToken.status.equals("SUCCESS", ignoreCase = true)) {
            result = Observable.error(ApiException(refreshToken.errorMessage))
        } else {
            // This report runs on the successful path.
            CrashLogger.logError("refresh_token",
                    ApiException(ApiException.messageWithCode(refreshToken.errorMessage, refreshToken.errorCode)))
            val tokenData = refreshToken.data
            val serviceToken = tokenData?.serviceToken
            // The service token becomes the guest session id read later by GetGuestUserInfo.
            accountManager.sessionStorage.prefs.putString("guest_session_id", serviceToken)
            // Throws a NullPointerException if a successful response carries no data.
            result = Observable.just(tokenData!!)
        }
        return result
    }
}
