/*
 * Asks ServiceApi.isEligible whether the given email qualifies and returns that Result as is. A
 * failure is also wrapped in AccountExistError and sent to the analytics forwarder.
 */
package app.auth.interactor

import account.auth.AccountExistError
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.ServiceApi
import core.usecase.SuspendableAction

class CheckOnAccountExist(
    private val accountRepository: ServiceApi,
    private val errorReporter: AnalyticsEventForwarder
) : SuspendableAction<CheckOnAccountExist.Param, Boolean> {

    data class Param(
        val email: String,
    )

    override suspend operator fun invoke(param: Param): Result<Boolean> =
        accountRepository.isEligible(
            param.email
        ).onFailure { errorReporter.map(AccountExistError(it)) }
}
