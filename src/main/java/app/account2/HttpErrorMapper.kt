/*
 * Turns a failure from the loyalty-detail call into a thrown exception. No path returns a
 * LoyaltyDetail, so every input ends in a throw.
 */
package app.account2

import com.eldenex.core.profile.LoyaltyDetail
import app.errors.ApiException
import app.network.messageOf
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HttpErrorMapper(
        private val parent: AccountManager
) : Function<Throwable, LoyaltyDetail> {

    override fun apply(throwable: Throwable): LoyaltyDetail {

        if (throwable is HttpException) {

            // Only these six HTTP statuses, and only when the parent reports pharmacy enrollment,
            // become an ApiException with code 4 that carries the response message. For example, a
            // 401, or a 404 for a user not enrolled, falls through to the RuntimeException wrapper
            // below.
            if (
                (throwable.code() == 404 || throwable.code() == 403 || throwable.code() == 400
                        || throwable.code() == 500 || throwable.code() == 410 || throwable.code() == 409
                        ) && parent.isPharmacyEnrolled()
            ) {
                val apiException = ApiException(
                    messageOf(throwable)
                )
                apiException.code = 4
                throw apiException
            }
        }
        throw RuntimeException(throwable)
    }
}
