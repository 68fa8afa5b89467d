package app.auth.interactor

import account.auth.ResetPasswordAnalyticError
import account.auth.forgotPasswordErrorParams
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.ServiceApi
import core.invoke
import core.usecase.SuspendableAction

/**
 * Completes a password reset through the service, then reports the outcome to analytics; the
 * service call's Result is returned unchanged to the caller.
 */
public class ResetPassword(
    private val accountRepository: ServiceApi,
    private val eventBus: AnalyticsEventForwarder,
    private val analytics: AepEventForwarder,
) : SuspendableAction<ResetPassword.Params, Unit> {

    override suspend fun execute(parameters: Params): Result<Unit> {
        return accountRepository.submitRegistration(
            newPassword = parameters.newPassword,
            confirmPassword = parameters.confirmPassword,
            securityToken = parameters.securityToken,
            username = parameters.username,
            guid = parameters.guid
        ).onSuccess {
            // Success is tracked as a "formstart" event tagged with the password-reset success
            // step, so it only fires when the call succeeded.
            analytics.invoke(
                event = AnalyticsEvent(
                    name = "formstart",
                    params = mapOf(
                        "eVar4" to "app:form:forgot-password",
                        "eVar79" to "forgot password",
                        "eVar67" to "step6: password reset success"
                    ),
                    square = listOf("event3")
                )
            )
        }.onFailure { throwable ->
            analytics.invoke(
                event = AnalyticsEvent(
                    name = "errortracked",
                    params = throwable.forgotPasswordErrorParams,
                    square = listOf("event80")
                )
            )
            // Failures are reported twice: once as an "errortracked" analytics event built from
            // the throwable, and once on the event bus.
            eventBus.invoke(event = ResetPasswordAnalyticError(throwable))
        }
    }

    public data class Params(
        val confirmPassword: String,
        val guid: String,
        val newPassword: String,
        val securityToken: String,
        val username: String,
    )

}
