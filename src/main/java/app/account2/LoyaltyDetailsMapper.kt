/*
 * Turns a loyalty-detail response into a LoyaltyDetail and, along the way, caches bonus cash, the
 * detail itself and wellness points in the parent's session preferences. Only the status "ERROR"
 * counts as failure; it is logged and emitted as an ApiException. Any other status follows the
 * success path. A success with no data caches nothing and completes without emitting.
 */
package app.account2

import crash.CrashLogger
import android.annotation.SuppressLint
import androidx.core.content.edit
import app.datastore.putJson
import app.datastore.putString
import app.errors.ApiException
import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.profile.TLoyaltyDetail
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class LoyaltyDetailsMapper(
        private val parent: AccountManager
) : Function<RAResponseWrapper<TLoyaltyDetail>, Observable<LoyaltyDetail>> {

    /**
     * Suppresses the lint warning for the synchronous commit used when storing wellness points
     * below.
     */
    @SuppressLint("ApplySharedPref")
    override fun apply(raResponse: RAResponseWrapper<TLoyaltyDetail>): Observable<LoyaltyDetail> {

        return when (raResponse.status) {
            "ERROR" -> {
                CrashLogger.logError(
                    "wellness_details",
                    ApiException(
                        ApiException.messageWithCode(
                            raResponse.errorMessage,
                            raResponse.errorCode
                        )
                    )
                )
                Observable.error(ApiException(raResponse.errorMessage))
            }
            else -> {

                // cache the bonus cash amount.
                val bonusCash = raResponse.data?.dashboardDetails?.bonusCash
                if (bonusCash != null) {

                    // The amount is stored as text with two decimals and a leading dollar sign, so
                    // 5.0 becomes "5.00" and then "$5.00". String.format applies the default
                    // locale's decimal separator.
                    parent.sessionStorage.prefs.putString(
                        key = "bonus_cash",
                        value = String.format("%.2f", bonusCash)
                            .let { "$$it" }
                    )
                }

                // convert to loyalty detail POJO object.
                val loyaltyDetail = raResponse.data?.let {
                    LoyaltyDetail().apply {
                        // A missing enrollment status or tier defaults to 0, so a present but
                        // empty dashboard still yields a detail holding zeros.
                        enrollmentStatus = raResponse.data?.dashboardDetails?.enrollmentStatus ?: 0
                        tier = raResponse.data?.dashboardDetails?.wellnessTier?.toInt() ?: 0
                    }
                }

                // cache loyalty detail object.
                if (loyaltyDetail != null) {

                    parent.sessionStorage.prefs.putJson(parent.sessionStorage.gson, "WELLNESS_DETAIL", loyaltyDetail)

                    // Wellness points default to 0 and are written with commit = true, so the
                    // write finishes before the detail is emitted.
                    val wellnessPoints =
                        raResponse.data?.dashboardDetails?.wellnessPoints ?: 0

                    // cache wellness points.
                    parent.sessionStorage.prefs.edit(commit = true) { putInt("wellness_points", wellnessPoints) }

                    Observable.just(loyaltyDetail)
                } else {
                    // This branch is reached only when the response has no data; downstream sees
                    // completion without an item.
                    Observable.empty()
                }
            }
        }
    }
}
