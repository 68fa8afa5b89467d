/*
 * Handles a tap on a verification option. Every path launches sendVerificationCodeJob in the view
 * model's scope. For three known values of viewModel.verificationFlow, it also records a
 * "formprogress" analytics event through DialogUtils.invokeWith. The event's keys and values are
 * fixed per flow, and only the option's VerificationType changes them. Any other flow value, null
 * included, only triggers the send.
 */
package app.auth.verification

import account.auth.VerificationOption.VerificationType
import account.auth.verificationTypeLabel
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.dialog.DialogUtils
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.AccountVerificationOptionsViewModel
import com.eldenex.feature.authentication.viewmodel.sendVerificationCodeJob
import kotlinx.coroutines.launch

public class OnVerificationOptionClicked(val viewModel: AccountVerificationOptionsViewModel) : Function1<VerificationOptionItem, Unit> {
    override fun invoke(option: VerificationOptionItem) {
        val flow = viewModel.verificationFlow
        // For rewards linking the event is recorded before the send is launched, while the other
        // two flows record it after.
        if (flow == "rewards_linking") {
            val optionModel = option.toOptionModel()
            // eVar67 names the step by verification type; the when must cover every
            // VerificationType constant for this to compile, so a new type needs a label here.
            val params = hashMapOf(
                "eVar4" to "app:form:add-ra-rewards",
                "eVar79" to "rewards signup",
                "eVar173" to "rewards",
                "eVar67" to when (optionModel.type) {
                    VerificationType.TEXT_MESSAGE -> "step3: account verification text code"
                    VerificationType.EMAIL -> "step3: account verification email notice"
                    VerificationType.VOICE_CALL -> "step3: account verification voice call"
                }
            )
            val event = AnalyticsEvent("formprogress", params)
            DialogUtils.invokeWith(viewModel.analytics, event)
        }
        // launch returns at once, so the analytics calls after it run without waiting for the code
        // to be sent, and a failed send does not stop them.
        viewModel.viewModelScope.launch { viewModel.sendVerificationCodeJob(option) }
        if (flow == "forgot_password") {
            val optionModel = option.toOptionModel()
            val stepLabel = when (optionModel.type) {
                VerificationType.TEXT_MESSAGE -> "Text"
                VerificationType.EMAIL -> "Email"
                VerificationType.VOICE_CALL -> "Voice_call"
            }
            val params = hashMapOf(
                "eVar4" to "app:form:forgot-password",
                "eVar79" to "forgot password",
                "eVar67" to "step3: account verification send",
                "eVar153" to stepLabel
            )
            val evt = AnalyticsEvent("formprogress", params)
            DialogUtils.invokeWith(viewModel.analytics, evt)
            // Returning here skips the pharmacy check, which could not match this flow anyway.
            return
        }
        if (flow == "pharmacy_linking") {
            val optionModel = option.toOptionModel()
            // The type label comes from verificationTypeLabel rather than the fixed Text, Email
            // and Voice_call names used for forgot password.
            val params = hashMapOf(
                "eVar4" to "app:form:new-pharmacy-signup-form",
                "eVar79" to "pharmacy signup - your information",
                "eVar173" to "pharmacy",
                "eVar67" to "step3: confirm identity send",
                "eVar153" to verificationTypeLabel(optionModel)
            )
            val event = AnalyticsEvent("formprogress", params)
            DialogUtils.invokeWith(viewModel.analytics, event)
        }
    }
}
