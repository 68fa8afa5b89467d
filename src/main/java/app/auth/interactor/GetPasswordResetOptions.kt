package app.auth.interactor

import account.auth.PasswordResetOptions
import account.auth.ResetPasswordVerificationOptionError
import account.auth.forgotPasswordErrorParams
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.with
import app.remote.ServiceApi
import core.usecase.SuspendableAction

class GetPasswordResetOptions(
    private val accountRepository: ServiceApi,
    private val errorReporter: AnalyticsEventForwarder,
    private val emailVerifyTracker: AepEventForwarder
) : SuspendableAction<String, PasswordResetOptions> {

    /**
     * param is the value passed to fetchCartForUser; each outcome sends exactly one tracking
     * event.
     */
    override suspend fun execute(param: String) =
        accountRepository.fetchCartForUser(param).onSuccess {
            // Success records the form step where the user chooses a password reset verification
            // method.
            emailVerifyTracker with AnalyticsEvent(
                name = "formprogress",
                properties = mapOf(
                    "eVar4" to "app:form:forgot-password",
                    "eVar79" to "forgot password",
                    "eVar67" to "step2: reset password verification method",
                )
            )
        }.onFailure {
            // Failure sends an error-tracking event built from the error, then also reports it
            // through errorReporter.
            emailVerifyTracker with AnalyticsEvent(
                name = "errortracked",
                properties = it.forgotPasswordErrorParams,
                events = setOf("event80")
            )
            errorReporter with ResetPasswordVerificationOptionError(it)
        }
}
