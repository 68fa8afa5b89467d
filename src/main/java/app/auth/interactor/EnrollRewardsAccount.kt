package app.auth.interactor

import account.auth.AddRewardsAccountError
import account.auth.RewardsAccountDetails
import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.with
import app.remote.OptInRemoteSource
import core.usecase.SuspendableAction

class EnrollRewardsAccount(
    private val repository: OptInRemoteSource,
    private val errorReporter: AnalyticsEventForwarder,
) : SuspendableAction<EnrollRewardsAccount.Param, RewardsAccountDetails> {

    /**
     * optIndicator is passed as the SMS flag; a failure is reported and still returned to the
     * caller.
     */
    override suspend fun execute(param: Param) = repository.setOptIn(
        phoneNumber = param.phoneNumber,
        smsFlag = param.optIndicator
    ).onFailure {
        errorReporter with AddRewardsAccountError(it)
    }


    /**
     * phoneNumber is passed unchanged to setOptIn.
     */
    data class Param(
        val phoneNumber: String,
        val optIndicator: Boolean
    )
}
