/*
 * Asks the interactor to send a verification code through the option the user picked, then reports
 * the result on eventsChannel. Initial is sent first. On success, the forgot-password flow also
 * records a form-progress step naming the delivery method. VerificationCodeSent then carries the
 * request id, option, username, flow and user details. On failure, the flow string picks which
 * error analytics to record, and SendingVerificationCodeFailure is sent.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.VerificationOption.VerificationType
import account.auth.forgotPasswordErrorParams
import account.auth.pharmacySignupErrorParams
import account.auth.rewardsErrorParams
import com.eldenex.feature.authentication.model.VerificationOptionItem
import util.eventsOf
import app.auth.interactor.SendVerificationCodeInteractor
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith

internal suspend fun AccountVerificationOptionsViewModel.sendVerificationCodeJob(
    item: VerificationOptionItem
) {
    eventsChannel.send(AccountVerificationOptionsViewModel.OptionsEvent.Initial)
    repository(
        SendVerificationCodeInteractor.SendVerificationCodeParams(
            passwordResetRequestId,
            item.toOptionModel(),
            verificationFlow
        )
    ).onSuccess {
        // Only the forgot_password flow records form progress here. Other flows go straight to the
        // success event.
        if (verificationFlow == "forgot_password") {
            val optionModel = item.toOptionModel()
            SendVerificationCodeInteractor.SendVerificationCodeParams(
                passwordResetRequestId,
                optionModel,
                verificationFlow
            )
            // This when is an expression with no else, so it must cover every VerificationType.
            // For EMAIL, eVar67 becomes "step4: reset password email".
            val method = when (optionModel.type) {
                VerificationType.TEXT_MESSAGE -> "text code"
                VerificationType.EMAIL -> "email"
                VerificationType.VOICE_CALL -> "voice call"
            }
            analytics.invokeWith(
                AnalyticsEvent(
                    "formprogress",
                    hashMapOf(
                        "eVar4" to "app:form:forgot-password",
                        "eVar79" to "forgot password",
                        "eVar67" to "step4: reset password %s".format(method)
                    )
                )
            )
        }
        // Sent for every flow once the interactor succeeds, after any analytics above.
        eventsChannel.send(
            AccountVerificationOptionsViewModel.OptionsEvent.VerificationCodeSent(
                requestId = passwordResetRequestId, option = item, userName = username,
                verificationFlow = verificationFlow, userDetails = userDetails
            )
        )
    }.onFailure {
        // Flows other than these three record no analytics, but they still get the failure event
        // below.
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
        eventsChannel.send(AccountVerificationOptionsViewModel.OptionsEvent.SendingVerificationCodeFailure(it))
    }
}
