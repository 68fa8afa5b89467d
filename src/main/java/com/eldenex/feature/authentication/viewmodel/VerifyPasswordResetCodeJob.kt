/*
 * Checks the code the user entered against the current request and turns the result into
 * CodeConfirmationState values on codeChannel. Cancelled is sent before the check. The flow string
 * picks the success path. Forgot-password tracks a step and passes the returned token on. Pharmacy
 * and rewards linking each send a single state. Minor linking records the linked account as
 * approved and tracks completion. Any other flow sends Idle.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.LinkedAccountDetails
import account.auth.forgotPasswordErrorParams
import account.auth.patientInfoCompleteEvent
import account.auth.pharmacySignupErrorParams
import account.auth.rewardsErrorParams
import util.eventsOf
import app.auth.interactor.VerifyPasswordResetCodeInteractor
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith

internal suspend fun AccountVerificationCodeViewModel.verifyPasswordResetCodeJob(
    code: String
) {
    codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.Cancelled)
    repository(
        VerifyPasswordResetCodeInteractor.Params(
            requestId,
            selectedOption.toOptionModel(),
            code,
            verificationFlow
        )
    ).onSuccess { token ->
        when (verificationFlow) {
            "forgot_password" -> {
                // eVar67 marks step5 of the forgot-password form; sendVerificationCodeJob records
                // step4 for the same form.
                analytics.invokeWith(
                    AnalyticsEvent(
                        "formprogress",
                        hashMapOf(
                            "eVar4" to "app:form:forgot-password",
                            "eVar79" to "forgot password",
                            "eVar67" to "step5: create password"
                        )
                    )
                )
                // Only this branch uses the token returned by the interactor. It goes out together
                // with requestId and username.
                codeChannel.send(
                    AccountVerificationCodeViewModel.CodeConfirmationState.CodeVerified(
                        token,
                        requestId,
                        username
                    )
                )
            }
            "pharmacy_linking" -> {
                codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.Completed)
            }
            "rewards_linking" -> {
                // On success, rewards linking sends CodeResent. verifyVoiceCall sends the same
                // state for every flow except minor linking.
                codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.CodeResent)
            }
            "pharmacy_minor_linking" -> {
                // First and last name are null when userDetails is null. The status is always the
                // fixed string Approved.
                resetRepository.invokeWith(
                    LinkedAccountDetails(
                        userDetails?.firstName,
                        userDetails?.lastName,
                        "Approved"
                    )
                )
                // Completion is tracked only after the linked account details are passed to
                // resetRepository.
                analytics.invokeWith(patientInfoCompleteEvent())
                codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.Idle)
            }
            else -> {
                codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.Idle)
            }
        }
    }.onFailure {
        // The same flow-to-error-params choice as in sendVerificationCodeJob. Minor linking and
        // unknown flows track nothing, but every flow still gets CodeVerificationFailure.
        when (verificationFlow) {
            "forgot_password" -> analytics.invokeWith(
                AnalyticsEvent("errortracked", forgotPasswordErrorParams(it), eventsOf("event80"))
            )
            "pharmacy_linking" -> analytics.invokeWith(
                AnalyticsEvent("errortracked", pharmacySignupErrorParams(it), eventsOf("event80"))
            )
            "rewards_linking" -> analytics.invokeWith(
                AnalyticsEvent("errortracked", rewardsErrorParams(it), eventsOf("event80"))
            )
        }
        codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.CodeVerificationFailure(it))
    }
}
