package app.account2

import crash.CrashLogger
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import app.errors.ApiException
import app.core.DebugLog
import io.reactivex.rxjava3.functions.Consumer

class SaveTokenConsumer(private val accountManager: AccountManager) : Consumer<RAResponseWrapper<TProfile>> {
    override fun accept(response: RAResponseWrapper<TProfile>) {
        // Status matching ignores case. On success, a missing profile or token saves nothing.
        if (response.status.equals("SUCCESS", ignoreCase = true)) {
            val data = response.data
            if (data != null) {
                val token = data.load2cardToken
                if (token != null) {
                    // The token goes to both the token store and the auth repository so they stay
                    // in agreement.
                    accountManager.tokenStore.saveInMartToken(token)
                    accountManager.authenticationRepository.setDeviceId(token)
                    DebugLog.println("Session guestRenewedToken saved Coupons token $token")
                }
            }
        } else {
            // A failed status is only reported; no token is changed.
            CrashLogger.logError("get_user_info",
                    ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode)))
        }
    }
}
