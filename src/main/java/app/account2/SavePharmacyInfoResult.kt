package app.account2

import app.account4.PharmacyPersonalInfo
import app.datastore.putJson
import crash.CrashLogger
import com.eldenex.entity.response.RAResponseWrapper
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Stores pharmacy info only on a SUCCESS status with data present. Any other response is reported
 * under "get_pharmacy_personal_info" instead.
 */
class SavePharmacyInfoResult(private val accountManager: AccountManager) : Function<RAResponseWrapper<PharmacyPersonalInfo>, Observable<RAResponseWrapper<PharmacyPersonalInfo>>> {
    override fun apply(response: RAResponseWrapper<PharmacyPersonalInfo>): Observable<RAResponseWrapper<PharmacyPersonalInfo>> {
        val data = response.data
        if (response.status == "SUCCESS" && data != null) {
            run {
                val sessionStorage = accountManager.sessionStorage
                // Persisted as JSON under "PHARMACY_PERSONAL_INFO" in the session storage
                // preferences.
                sessionStorage.prefs.putJson(sessionStorage.gson, "PHARMACY_PERSONAL_INFO", data)
            }
        } else {
            CrashLogger.logError("get_pharmacy_personal_info",
                    ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode)))
        }
        // The response is passed on unchanged in both branches, so a failed response still reaches
        // later steps.
        return Observable.just(response)
    }
}
