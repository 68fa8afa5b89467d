/*
 * Adds a rewards account for a phone number through OptInRemoteSource and passes the opt-in flag
 * along. Any failure is reported as AddRewardsAccountError through invokeWith on the analytics
 * forwarder.
 */
package app.auth.interactor

import account.auth.AddRewardsAccountError
import account.auth.RewardsAccountDetails
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import app.remote.OptInRemoteSource
import core.usecase.SuspendableAction

class EnrollRewardsAccount(
    private val repository: OptInRemoteSource,
    private val errorReporter: AnalyticsEventForwarder,
) : SuspendableAction<EnrollRewardsAccount.Param, RewardsAccountDetails> {

    /**
     * The return type is inferred from addRewardsAccount's Result, and the onFailure block does
     * not change it.
     */
    override suspend fun invoke(param: Param) = repository.addRewardsAccount(
        phoneNumber = param.phoneNumber,
        optIn = param.optIndicator
    ).onFailure {
        errorReporter.invokeWith(AddRewardsAccountError(it))
    }


    data class Param(
        val phoneNumber: String,
        val optIndicator: Boolean
    )
}
