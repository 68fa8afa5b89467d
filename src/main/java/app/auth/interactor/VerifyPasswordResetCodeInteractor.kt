/*
 * Submits a verification code through fetchToken and returns its Result<String> unchanged. On
 * failure, a CompleteVerificationError carrying the flow and the throwable goes to the event bus.
 */
package app.auth.interactor

import account.auth.CompleteVerificationError
import account.auth.VerificationOption
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.ServiceApi
import core.usecase.SuspendableAction

public class VerifyPasswordResetCodeInteractor(
    private val accountRepository: ServiceApi,
    private val eventBus: AnalyticsEventForwarder,
) : SuspendableAction<VerifyPasswordResetCodeInteractor.Params, String> {

    override suspend operator fun invoke(parameters: Params): Result<String> {
        return accountRepository.fetchToken(
            accountID = parameters.requestId,
            verificationMethod = parameters.option,
            verificationCode = parameters.code,
            initiationFlow = parameters.verificationFlow
        ).onFailure {
            eventBus.map(CompleteVerificationError(parameters.verificationFlow, it))
        }
    }

    /**
     * Each of the four fields maps one-to-one onto a fetchToken argument. verificationFlow is also
     * reused in the failure event.
     */
    public data class Params(
        val requestId: String,
        val option: VerificationOption,
        val code: String,
        val verificationFlow: String,
    )

}
