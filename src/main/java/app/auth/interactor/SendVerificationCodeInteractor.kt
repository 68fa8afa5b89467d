/*
 * Asks ServiceApi to start verification for a request with the chosen option and flow, and returns
 * the repository's Result unchanged. Only failures are reported.
 */
package app.auth.interactor

import account.auth.InitiateVerificationError
import account.auth.VerificationOption
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.ServiceApi
import core.usecase.SuspendableAction

public class SendVerificationCodeInteractor(
    private val accountRepository: ServiceApi ,
    private val eventBus: AnalyticsEventForwarder,
) : SuspendableAction<SendVerificationCodeInteractor.SendVerificationCodeParams, Unit> {

    override suspend operator fun invoke(parameters: SendVerificationCodeParams): Result<Unit> {
        return accountRepository.updateAddress(
            accountID = parameters.requestId,
            option = parameters.option,
            initiationFlow = parameters.verificationFlow
        ).onFailure {
            // The failure event carries the same verificationFlow string that was passed to
            // updateAddress. A success sends no event at all.
            eventBus.map(InitiateVerificationError(parameters.verificationFlow, it))
        }
    }

    public data class SendVerificationCodeParams(
        val requestId: String,
        val option: VerificationOption,
        val verificationFlow: String,
    )

}
