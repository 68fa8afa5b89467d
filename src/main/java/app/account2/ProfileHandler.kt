package app.account2

import app.datastore.putJson
import app.errors.ApiException
import app.mapper.toLoyaltyProfile
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.core.profile.LoyaltyProfile
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import tx.n_2
import wx.o_2

internal class ProfileHandler(
        private val parent: AccountManager
        ) : o_2<RAResponseWrapper<TProfile>, n_2<LoyaltyProfile?>> {

    override fun apply(
        raResponse: RAResponseWrapper<TProfile>
    ): n_2<LoyaltyProfile?> {

        return when {
            // An "ERROR" status or missing data is reported and fails the stream.
            raResponse.status == "ERROR" || raResponse.data == null -> {

                k6_2.J(
                    "get_user_info",
                    ApiException(
                        k6_2.n(
                            raResponse.errorMessage,
                            raResponse.errorCode
                        )
                    )
                )
                n_2.error(ApiException(raResponse.errorMessage))
            }
            else -> {

                /* put user profile into shared preferences */
                val loyaltyProfile = raResponse.data?.let {
                    // The cast is safe here because the branch above excludes null data.
                    toLoyaltyProfile(
                        profile = raResponse.data as TProfile
                    )
                }

                if (loyaltyProfile != null) {
                    putJson(
                        preferences = parent.sessionStorage.prefs,
                        key = "LOYALTY_PROFILE",
                        value = loyaltyProfile,
                        gson = parent.sessionStorage.gson
                    )
                }

                // The load2card token is passed to both stores, even when it is null.
                parent.tokenStore.saveInMartToken(raResponse.data?.load2cardToken)
                parent.authRepository.updateLoad2CardToken(raResponse.data?.load2cardToken)

                val sessionStorage = parent.sessionStorage
                /************* set user customer number *******************/
                val user = sessionStorage.user
                // The customer number comes from wellnessOriginalCardNumber and is saved on the
                // stored user.
                user.customerNumber = raResponse.data?.wellnessOriginalCardNumber
                sessionStorage.saveUser(user)
                // only whether a token came back is logged, not the token itself
                parent.logger.log(
                    "Result load2cardToken : ${if (raResponse.data?.load2cardToken != null) "[redacted]" else null}"
                )
                // Throws if the mapping returned null, after the token and user were already
                // saved.
                n_2.just(loyaltyProfile!!)
            }
        }
    }
}
