package app.account2

import app.account4.PharmacyPersonalInfo
import app.datastore.putJson
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.entity.response.RAResponseWrapper
import cw.ApiException
import tx.Observable
import wx.Function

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
                putJson(sessionStorage.prefs, sessionStorage.gson, "PHARMACY_PERSONAL_INFO", data)
            }
        } else {
            k6_2.J("get_pharmacy_personal_info",
                    ApiException(k6_2.n(response.errorMessage, response.errorCode)))
        }
        // The response is passed on unchanged in both branches, so a failed response still reaches
        // later steps.
        return Observable.just(response)
    }
}
