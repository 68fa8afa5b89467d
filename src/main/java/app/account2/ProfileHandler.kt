/*
 * Handles the user-info response. On failure it logs and emits an ApiException. On success it maps
 * the profile and caches it as JSON, stores the load2card token, records the card number on the
 * saved user, logs whether a token arrived, and emits the profile. These writes run on the calling
 * thread before the profile is emitted.
 */
package app.account2

import crash.CrashLogger
import app.datastore.putJson
import app.errors.ApiException
import app.mapper.StoreDataMappers.toLoyaltyProfile
import com.eldenex.core.profile.LoyaltyProfile
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ProfileHandler(
        private val parent: AccountManager
        ) : Function<RAResponseWrapper<TProfile>, Observable<LoyaltyProfile>> {

    override fun apply(
        raResponse: RAResponseWrapper<TProfile>
    ): Observable<LoyaltyProfile> {

        return when {
            // A success status with null data is also treated as failure, which ensures data is
            // non-null in the else branch.
            raResponse.status == "ERROR" || raResponse.data == null -> {

                CrashLogger.logError(
                    "get_user_info",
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

                /* put user profile into shared preferences */
                val loyaltyProfile = raResponse.data?.let {
                    // Data was checked non-null above, so this cast only narrows the type for the
                    // mapper.
                    toLoyaltyProfile(
                        tProfile = raResponse.data as TProfile
                    )
                }

                if (loyaltyProfile != null) {
                    parent.sessionStorage.prefs.putJson(parent.sessionStorage.gson, "LOYALTY_PROFILE", loyaltyProfile)
                }

                // The same token, possibly null, goes both to the token store and to the
                // authentication repository as the device id.
                parent.tokenStore.saveInMartToken(raResponse.data?.load2cardToken)
                parent.authenticationRepository.setDeviceId(raResponse.data?.load2cardToken)

                val sessionStorage = parent.sessionStorage
                /************* set user customer number *******************/
                val user = sessionStorage.getUser()
                // Overwrites the saved user's customer number with the card number from the
                // response, including when that number is null.
                user.customerNumber = raResponse.data?.wellnessOriginalCardNumber
                sessionStorage.saveUser(user)
                // only whether a token came back is logged, not the token itself
                parent.logger.log(
                    "Result load2cardToken : ${if (raResponse.data?.load2cardToken != null) "[redacted]" else null}"
                )
                // The data itself is known to be present here, so this throws only if the mapper
                // returned null.
                Observable.just(loyaltyProfile!!)
            }
        }
    }
}
