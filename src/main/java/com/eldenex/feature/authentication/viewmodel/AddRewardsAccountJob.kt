/*
 * Enrolls a phone number in rewards and reports the outcome on the view model's event channel.
 * Idle is sent first. The interactor result then picks one event: Loading, an email-code event, a
 * verification-options event, or a failure event. A failure is tracked in analytics before its
 * event is sent.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.rewardsErrorParams
import util.eventsOf
import errors.errorDetails
import app.auth.interactor.EnrollRewardsAccount
import app.verification.toVerificationOption
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith

suspend fun AddRewardsViewModel.addRewardsAccountJob(
    phoneNumber: String,
    optIndicator: Boolean
) {
    _events.send(AddRewardsViewModel.AddRewardsEvent.Idle)
    enrollRewardsAccount(
        param = EnrollRewardsAccount.Param(phoneNumber, optIndicator)
    ).onSuccess {
        // Loading is sent only when the flag is false. Any other value takes the verification
        // branch below.
        when (it.isVerificationRequired) {
            false -> _events.send(AddRewardsViewModel.AddRewardsEvent.Loading)
            else -> when {
                // If option is null here, let is skipped and no event is sent. Every option is
                // mapped, but only the first is kept, and first() throws when options is empty.
                it.isEmailSent -> it.option?.let { verificationApiModel ->
                    val emailOption =
                        verificationApiModel.options.map { option ->
                            option.toVerificationOption()
                        }.first()
                    _events.send(
                        AddRewardsViewModel.AddRewardsEvent.EmailVerificationCodeSent(
                            verificationApiModel.requestId, emailOption
                        )
                    )
                }
                else -> _events.send(AddRewardsViewModel.AddRewardsEvent.GetVerificationOptions(it.option!!))
            }
        }
    }.onFailure {
        // The error is tracked before AddRewardsFailure is sent, so analytics sees it even if the
        // event is never consumed.
        analytics.invokeWith(
            AnalyticsEvent("errortracked", rewardsErrorParams(it), eventsOf("event80"))
        )
        _events.send(
            AddRewardsViewModel.AddRewardsEvent.AddRewardsFailure(
                it,
                it.errorDetails
            )
        )
    }
}
