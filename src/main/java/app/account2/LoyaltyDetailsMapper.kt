package app.account2

import android.annotation.SuppressLint
import androidx.core.content.edit
import app.datastore.putJson
import app.datastore.putString
import app.errors.ApiException
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.entity.ResponseWrapper
import com.eldenex.entity.profile.TLoyaltyDetail
import tx.n_2
import wx.o_2

class LoyaltyDetailsMapper(
        private val parent: AccountManager
) : o_2<ResponseWrapper<TLoyaltyDetail>, n_2<LoyaltyDetail?>> {

    @SuppressLint("ApplySharedPref")
    override fun apply(raResponse: ResponseWrapper<TLoyaltyDetail>): n_2<LoyaltyDetail?> {

        // Only "ERROR" fails; any other status, null included, is treated as success.
        return when (raResponse.status) {
            "ERROR" -> {
                k6_2.J(
                    "wellness_details",
                    ApiException(
                        k6_2.n(
                            raResponse.errorMessage,
                            raResponse.errorCode
                        )
                    )
                )
                // Reports the error first, then fails the stream with the server message.
                n_2.error(ApiException(raResponse.errorMessage))
            }
            else -> {

                // cache the bonus cash amount.
                val bonusCash = raResponse.data?.dashboardDetails?.bonusCash
                if (bonusCash != null) {

                    // Stored as a dollar string with two decimals, e.g. 5.5 becomes "$5.50".
                    putString(
                        preferences = parent.sessionStorage.prefs,
                        key = "bonus_cash",
                        value = String.format("%.2f", bonusCash)
                            .let { "$$it" }
                    )
                }

                // convert to loyalty detail POJO object.
                val loyaltyDetail = raResponse.data?.let {
                    LoyaltyDetail().apply {
                        // Missing dashboard values fall back to 0 for both enrollment status and
                        // tier.
                        enrollmentStatus = raResponse.data?.dashboardDetails?.enrollmentStatus ?: 0
                        tier = raResponse.data?.dashboardDetails?.wellnessTier?.toInt() ?: 0
                    }
                }

                // cache loyalty detail object.
                if (loyaltyDetail != null) {

                    // Cached only when data was present; a null data completes empty with nothing
                    // written.
                    putJson(
                        preferences = parent.sessionStorage.prefs,
                        key = "WELLNESS_DETAIL",
                        value = loyaltyDetail,
                        gson = parent.sessionStorage.gson
                    )

                    val wellnessPoints =
                        raResponse.data?.dashboardDetails?.wellnessPoints ?: 0

                    // cache wellness points.
                    parent.sessionStorage.prefs.edit(commit = true) { putInt("wellness_points", wellnessPoints) }

                    n_2.just(loyaltyDetail)
                } else {
                    n_2.empty()
                }
            }
        }
    }
}
