/*
 * Checks a courtesy refill response. A non-success status is reported to the crash logger and
 * emitted as an error stream; otherwise the response payload is emitted as the single item.
 */
package app.account2

import app.errors.ApiException
import crash.CrashLogger
import com.eldenex.entity.response.RAResponseWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object CourtesyRefillChecker : Function<RAResponseWrapper<Any>, Observable<Any>> {

    override fun apply(raResponse: RAResponseWrapper<Any>): Observable<Any> {

        return when {
            // This is an exact, case-sensitive match, so "success" in lowercase counts as a
            // failure here.
            !raResponse.status.equals("SUCCESS") -> {

                CrashLogger.logError(
                    "automatic_courtesy_refill",
                    ApiException(
                        ApiException.messageWithCode(
                            raResponse.errorMessage,
                            raResponse.errorCode
                        )
                    )
                )
                // The logged exception carries both message and code, while the emitted one
                // carries only the message.
                Observable.error(ApiException(raResponse.errorMessage))
            }
            else -> Observable.just<Any>(raResponse.data!!)
        }
    }
}
