package app.account2

import app.datastore.putJson
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import cw.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SaveProfileResponse(private val accountManager: AccountManager) : Function<RAResponseWrapper<TProfile>, Observable<RAResponseWrapper<TProfile>>> {
    override fun apply(response: RAResponseWrapper<TProfile>): Observable<RAResponseWrapper<TProfile>> {
        // The profile is saved only on a SUCCESS status with data present; otherwise the failure
        // is reported under "get_user_info".
        if (response.status == "SUCCESS" && response.data != null) run { saveProfile(accountManager, response) } else {
            k6_2.J("get_user_info",
                    ApiException(k6_2.n(response.errorMessage, response.errorCode)))
        }
        // Runs in both branches, so "T_PROFILE_DATA" is written even when data is null.
        val sessionStorage = accountManager.sessionStorage
        putJson(sessionStorage.prefs, sessionStorage.gson,
                "T_PROFILE_DATA",
                response.data)
        return Observable.just(response)
    }
}
