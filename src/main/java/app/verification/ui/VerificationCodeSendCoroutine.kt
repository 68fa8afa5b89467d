/*
 * Runs as a suspend body when a verification code is sent. For the two pharmacy flows it first
 * records a "formprogress" analytics event, and then it starts the SMS Retriever client.
 * isCodeRequested becomes true only after that task succeeds. Other flows skip analytics and go
 * straight to the retriever. In each event, only the contact wording depends on the selected
 * option type. The event name and the eVar keys are fixed.
 */
package app.verification.ui

import analytics2.AnalyticsEvent
import android.content.Context
import com.google.android.gms.common.Feature
import account.auth.VerificationOption.VerificationType.EMAIL
import account.auth.VerificationOption.VerificationType.TEXT_MESSAGE
import account.auth.VerificationOption.VerificationType.VOICE_CALL
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.analytics.bridge.invokeWith
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class VerificationCodeSendCoroutine(
    private val viewModel: AccountVerificationCodeViewModel,
    private val context: Context,
    private val isCodeRequested: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flow, option and analytics are all read once at the start, so the rest of the body
        // works with those values.
        val verificationFlow = viewModel.verificationFlow
        val selectedOption = viewModel.selectedOption
        val analytics = viewModel.analytics

        // analytics for pharmacy linking
        if (verificationFlow == "pharmacy_linking") {
            // The view model's option is converted with toOptionModel before matching. The local
            // name shadows the outer one inside this branch. The when has no else branch, so these
            // three types are its only cases.
            val selectedOption = selectedOption.toOptionModel()
            val contact = when (selectedOption.type) {
                EMAIL -> "account verification email notice"
                TEXT_MESSAGE -> "account verification text code"
                VOICE_CALL -> "account verification voice call"
            }

            // eVar67 joins the step with the contact phrase. For example, TEXT_MESSAGE gives
            // "step4: account verification text code".
            analytics.invokeWith(AnalyticsEvent(
                "formprogress",
                hashMapOf(
                    "eVar4" to "app:form:new-pharmacy-signup-form",
                    "eVar79" to "pharmacy signup - your information",
                    "eVar173" to "pharmacy",
                    "eVar67" to "step4: $contact"
                )
            ))
        }
        // analytics for pharmacy-minor linking
        else if (verificationFlow == "pharmacy_minor_linking") {
            val selectedOption = selectedOption.toOptionModel()
            val contact = when (selectedOption.type) {
                EMAIL -> "email"
                TEXT_MESSAGE -> "text"
                VOICE_CALL -> "voice call"
            }

            // Here eVar67 is a fixed step3 label, and the short contact word goes into eVar153
            // instead. For example, VOICE_CALL gives "voice call".
            analytics.invokeWith(AnalyticsEvent(
                "formprogress",
                hashMapOf(
                    "eVar4" to "app:form:pharmacy-link-family",
                    "eVar79" to "pharmacy link family - patient information",
                    "eVar67" to "step3: enter the verification code",
                    "eVar153" to contact
                )
            ))
        }

        // build the client call and flag the state once its task succeeds
        val task = SmsRetriever.getClient(context).startSmsRetriever()
        // The function returns as soon as this listener is registered and does not wait for the
        // task. Only success changes isCodeRequested, so a failed task leaves the flag as it was.
        task.addOnSuccessListener {
            isCodeRequested.value = true
        }
    }
}
