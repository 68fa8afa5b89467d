package app.account2

import app.datastore.putJson
import crash.CrashLogger
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SaveProfileResponse(private val accountManager: AccountManager) : Function<RAResponseWrapper<TProfile>, Observable<RAResponseWrapper<TProfile>>> {
    override fun apply(response: RAResponseWrapper<TProfile>): Observable<RAResponseWrapper<TProfile>> {
        // The profile is saved only on a SUCCESS status with data present; otherwise the failure
        // is reported under "get_user_info".
        if (response.status == "SUCCESS" && response.data != null) run { accountManager.saveProfile(response) } else {
            CrashLogger.logError("get_user_info",
                    ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode)))
        }
        // Runs in both branches, so "T_PROFILE_DATA" is written even when data is null.
        val sessionStorage = accountManager.sessionStorage
        sessionStorage.prefs.putJson(sessionStorage.gson,
                "T_PROFILE_DATA",
                response.data)
        return Observable.just(response)
    }
}
