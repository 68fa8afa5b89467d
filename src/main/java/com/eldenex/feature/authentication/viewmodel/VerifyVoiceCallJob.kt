/*
 * Handles completeVerification through collectEach, turning each completion into a state on
 * codeChannel. For minor linking it records the account as approved, tracks patient info
 * completion and sends Idle, matching verifyPasswordResetCodeJob. Every other flow sends
 * CodeResent.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.LinkedAccountDetails
import account.auth.patientInfoCompleteEvent
import common.collectEach
import app.analytics.bridge.invokeWith

internal suspend fun AccountVerificationCodeViewModel.verifyVoiceCall() {
    completeVerification.collectEach {
        when (verificationFlow) {
            "pharmacy_minor_linking" -> {
                resetRepository.invokeWith(
                    LinkedAccountDetails(
                        userDetails?.firstName,
                        userDetails?.lastName,
                        "Approved"
                    )
                )
                analytics.invokeWith(patientInfoCompleteEvent())
                codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.Idle)
            }
            else -> {
                // This covers forgot_password and all other flows, not just rewards linking.
                codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.CodeResent)
            }
        }
    }
}
