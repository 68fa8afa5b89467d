/*
 * Submits a forgot-password reset through ServiceApi and reports the outcome to analytics. On
 * success, one form event goes to the AEP forwarder. On failure, an error event built from the
 * throwable goes to that forwarder and an error object goes to the event bus. The repository's
 * Result is returned as is, because onSuccess and onFailure pass it through.
 */
package app.auth.interactor

import account.auth.ResetPasswordAnalyticError
import account.auth.forgotPasswordErrorParams
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.ServiceApi
import core.usecase.SuspendableAction

public class ResetPasswordInteractor(
    private val accountRepository: ServiceApi,
    private val eventBus: AnalyticsEventForwarder,
    private val analytics: AepEventForwarder,
) : SuspendableAction<ResetPasswordInteractor.Params, Unit> {

    override suspend operator fun invoke(parameters: Params): Result<Unit> {
        return accountRepository.submitRegistration(
            newPassword = parameters.newPassword,
            confirmPassword = parameters.confirmPassword,
            securityToken = parameters.securityToken,
            username = parameters.username,
            guid = parameters.guid
        ).onSuccess {
            // Runs only when submitRegistration succeeds. The event name and all variable keys and
            // values are fixed strings.
            analytics.map(
                AnalyticsEvent(
                    eventName = "formstart",
                    evarsMap = hashMapOf(
                        "eVar4" to "app:form:forgot-password",
                        "eVar79" to "forgot password",
                        "eVar67" to "step6: password reset success"
                    ),
                    eventsMap = hashMapOf("event3" to 1)
                )
            )
        }.onFailure { throwable ->
            analytics.map(
                AnalyticsEvent(
                    eventName = "errortracked",
                    evarsMap = forgotPasswordErrorParams(throwable),
                    eventsMap = hashMapOf("event80" to 1)
                )
            )
            // A failure is reported twice, once by the AEP event above and once by this bus event,
            // and both carry the same throwable.
            eventBus.map(ResetPasswordAnalyticError(throwable))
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
