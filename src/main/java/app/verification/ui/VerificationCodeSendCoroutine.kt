package app.verification.ui

import analytics2.AnalyticsEvent
import android.content.Context
import com.google.android.gms.common.Feature
import com.eldenex.feature.authentication.model.VerificationOptionItem.OptionType.EMAIL
import com.eldenex.feature.authentication.model.VerificationOptionItem.OptionType.TEXT_MESSAGE
import com.eldenex.feature.authentication.model.VerificationOptionItem.OptionType.VOICE_CALL
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel
import te.q_2
import tracking.invokeWith
import wz.b0_2
import y1.q1_2

/**
 * Suspend block run with a scope; logs flow-specific analytics, then starts the send call.
 */
class VerificationCodeSendCoroutine(
    private val viewModel: AccountVerificationCodeViewModel,
    private val context: Context,
    private val isCodeRequested: q1_2<Boolean>
) : suspend (b0_2) -> Unit {

    override suspend fun invoke(scope: b0_2) {
        val verificationFlow = viewModel.verificationFlow
        val selectedOption = viewModel.selectedOption
        val analytics = viewModel.analytics

        // analytics for pharmacy linking
        if (verificationFlow == "pharmacy_linking") {
            val selectedOption = selectedOption.toOptionModel()
            // The when covers all three option types, so adding a type fails compilation here
            // until a label is chosen.
            val contact = when (selectedOption.type) {
                EMAIL -> "account verification email notice"
                TEXT_MESSAGE -> "account verification text code"
                VOICE_CALL -> "account verification voice call"
            }

            analytics invokeWith AnalyticsEvent(
                "formprogress",
                hashMapOf(
                    "eVar4" to "app:form:new-pharmacy-signup-form",
                    "eVar79" to "pharmacy signup - your information",
                    "eVar173" to "pharmacy",
                    "eVar67" to "step4: $contact"
                )
            )
        }
        // analytics for pharmacy-minor linking
        else if (verificationFlow == "pharmacy_minor_linking") {
            val selectedOption = selectedOption.toOptionModel()
            // Same option types as above, but this flow reports short contact labels in a separate
            // variable.
            val contact = when (selectedOption.type) {
                EMAIL -> "email"
                TEXT_MESSAGE -> "text"
                VOICE_CALL -> "voice call"
            }

            analytics invokeWith AnalyticsEvent(
                "formprogress",
                hashMapOf(
                    "eVar4" to "app:form:pharmacy-link-family",
                    "eVar79" to "pharmacy link family - patient information",
                    "eVar67" to "step3: enter the verification code",
                    "eVar153" to contact
                )
            )
        }

        // build the client call and flag the state once its task succeeds
        val client = mf.a_2(context, null, me.a_2.k, se.a_2.c_2.u, se.c_2.a_2.c)
        // The builder fields must all be set before a() builds the call passed to g.
        val callBuilder = q_2.b()
        callBuilder.a = mf.h_2(client)
        callBuilder.c = arrayOf<Feature>(mf.b_2.a)
        callBuilder.d = 1567
        val task = client.g(1, callBuilder.a())
        // The flag is set only in this callback, so it stays unchanged if the task fails.
        task.p {
            isCodeRequested.value = true
        }
    }
}
