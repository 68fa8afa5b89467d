/*
 * Fetches password reset options for a user string through ServiceApi.fetchCartForUser and tracks
 * the outcome with two forwarders. Success emits a formprogress event marking the
 * verification-method step. Failure emits an errortracked event and then a
 * ResetPasswordVerificationOptionError report. The Result is returned unchanged.
 */
package app.auth.interactor

import account.auth.PasswordResetOptions
import account.auth.ResetPasswordVerificationOptionError
import account.auth.forgotPasswordErrorParams
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.ServiceApi
import core.usecase.SuspendableAction

class GetPasswordResetOptions(
    private val accountRepository: ServiceApi,
    private val errorReporter: AnalyticsEventForwarder,
    private val emailVerifyTracker: AepEventForwarder
) : SuspendableAction<String, PasswordResetOptions> {

    override suspend operator fun invoke(param: String) =
        accountRepository.fetchCartForUser(param).onSuccess {
            emailVerifyTracker.map(AnalyticsEvent(
                eventName = "formprogress",
                evarsMap = hashMapOf(
                    "eVar4" to "app:form:forgot-password",
                    "eVar79" to "forgot password",
                    "eVar67" to "step2: reset password verification method",
                )
            ))
        }.onFailure {
            // The errortracked event is sent before the error report. Its evars come from
            // forgotPasswordErrorParams, and event80 is counted once.
            emailVerifyTracker.map(AnalyticsEvent(
                eventName = "errortracked",
                evarsMap = forgotPasswordErrorParams(it),
                eventsMap = hashMapOf("event80" to 1)
            ))
            errorReporter.map(ResetPasswordVerificationOptionError(it))
        }
}
