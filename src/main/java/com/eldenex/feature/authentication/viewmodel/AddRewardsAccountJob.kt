package com.eldenex.feature.authentication.viewmodel

import account.rewardsErrorParams
import util.eventsOf
import errors.errorsOf
import app.auth.interactor.EnrollRewardsAccount
import app.verification.VerificationOptionMapper
import analytics2.AnalyticsEvent
import usecase.invoke
import util.invokeWith

/**
 * Enrolls the phone number; an already-enrolled account goes on to verification instead.
 */
private suspend fun AddRewardsViewModel.addRewardsAccountJob(
    phoneNumber: String,
    optIndicator: Boolean
) {
    _events.emit(AddRewardsViewModel.AddRewardsEvent.Idle)
    enrollRewardsAccount(
        param = EnrollRewardsAccount.Param(phoneNumber, optIndicator)
    ).onSuccess {
        // A non-enrolled account just emits Loading.
        when (it.isVerificationRequired) {
            false -> _events.emit(AddRewardsViewModel.AddRewardsEvent.Loading)
            else -> when {
                // Only the first mapped option is used; an empty options list makes first() throw.
                // A null option emits nothing.
                it.isEmailSent -> it.option?.let { verificationApiModel ->
                    val emailOption =
                        verificationApiModel.options.map { option ->
                            VerificationOptionMapper.toVerificationOption(option)
                        }.first()
                    _events.emit(
                        AddRewardsViewModel.AddRewardsEvent.EmailVerificationCodeSent(
                            verificationApiModel.requestId, emailOption
                        )
                    )
                }
                else -> _events.emit(AddRewardsViewModel.AddRewardsEvent.GetVerificationOptions(it.option!!))
            }
        }
    }.onFailure {
        analytics.invokeWith(
            AnalyticsEvent("errortracked", rewardsErrorParams(it), eventsOf("event80"))
        )
        // The raw error and its parsed errorsOf are both passed so the screen can show either.
        _events.emit(
            AddRewardsViewModel.AddRewardsEvent.AddRewardsFailure(
                it,
                it.errorsOf
            )
        )
    }
}
