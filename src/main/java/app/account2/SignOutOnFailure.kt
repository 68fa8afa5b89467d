/*
 * Passes a sign-out response through unchanged and reports any status other than "SUCCESS", with
 * its message and code, to the crash logger.
 */
package app.account2

import com.eldenex.entity.signout.SignOutResponse
import crash.CrashLogger
import app.errors.ApiException
import com.eldenex.entity.response.RAResponseWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SignOutOnFailure: Function<RAResponseWrapper<SignOutResponse>, Observable<RAResponseWrapper<SignOutResponse>>> {

    override fun apply(raResponse: RAResponseWrapper<SignOutResponse>): Observable<RAResponseWrapper<SignOutResponse>> {
        if (raResponse.status != "SUCCESS") {

            CrashLogger.logError(
                "sign_out_user",
                ApiException(
                    ApiException.messageWithCode(
                        raResponse.errorMessage,
                        raResponse.errorCode
                    )
                )
            )
        }
        // This step never emits an error, so a failed status reaches subscribers as an ordinary
        // item.
        return Observable.just(raResponse)
    }
}
