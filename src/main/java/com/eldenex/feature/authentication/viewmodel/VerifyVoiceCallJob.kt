package com.eldenex.feature.authentication.viewmodel

import account.auth.LinkedAccountDetails
import account.patientInfoCompleteEvent
import common.collectEach
import util.invokeWith

/**
 * Each value from state runs the flow branch again, so this suspends for as long as state keeps
 * emitting.
 */
private suspend fun AccountVerificationCodeViewModel.verifyVoiceCallJob() {
    state.collectEach {
        when (verificationFlow) {
            "pharmacy_minor_linking" -> {
                // Same approval record and analytics as a verified minor-linking code.
                resetRepository.invokeWith(
                    LinkedAccountDetails(
                        userDetails?.firstName,
                        userDetails?.lastName,
                        "Approved"
                    )
                )
                analytics.invokeWith(patientInfoCompleteEvent())
                codeChannel.emit(AccountVerificationCodeViewModel.VerificationState.Idle)
            }
            else -> {
                // Every flow other than pharmacy_minor_linking reports CodeResent on each value.
                codeChannel.emit(AccountVerificationCodeViewModel.VerificationState.CodeResent)
            }
        }
    }
}
