/*
 * Backs the verification-code screen, reading the request id, chosen option, flow name and
 * optional user data from saved navigation state. Outcomes reach the screen as
 * CodeConfirmationState values sent through one channel and exposed as codeFlow. Public actions
 * launch coroutines in viewModelScope, so their work stops when the ViewModel is cleared.
 * completeVerification is a cold flow that calls the verify interactor, retries on one server
 * error code and sends a VoiceCallFailure if it still fails.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.pharmacySignupCompleteParams
import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.ApiException
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import dagger.hilt.android.lifecycle.HiltViewModel
import analytics2.AnalyticsEvent
import app.auth.interactor.SaveRecordInteractor
import app.auth.interactor.SendVerificationCodeInteractor
import app.auth.interactor.VerifyPasswordResetCodeInteractor
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import app.ui2.Destination
import app.analytics.bridge.invokeWith
import util.eventsOf

@HiltViewModel
class AccountVerificationCodeViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    internal val repository: VerifyPasswordResetCodeInteractor,
    internal val optionsRepository: SendVerificationCodeInteractor,
    internal val resetRepository: SaveRecordInteractor,
    internal val analytics: AepEventForwarder
) : ViewModel() {

    /**
     * The default rendezvous channel makes send suspend until a collector takes the value, and
     * receiveAsFlow hands each value to only one collector.
     */
    internal val codeChannel = Channel<CodeConfirmationState>()
    val codeFlow: Flow<CodeConfirmationState> = codeChannel.receiveAsFlow()

    /**
     * The asserted keys throw NullPointerException while the ViewModel is being built if the
     * navigation arguments omit them; username and userDetails may be absent.
     */
    val requestId: String = stateHandle["PASSWORD_RESET_REQUEST_ID"]!!
    val selectedOption: VerificationOptionItem = stateHandle["PASSWORD_RESET_OPTIONS"]!!
    val username: String? = stateHandle["USERNAME"]
    val verificationFlow: String = stateHandle["VERIFICATION_FLOW"]!!
    val userDetails: UserDetails? = stateHandle["USER_DETAILS"]

    /**
     * Nothing runs until the flow is collected, and each collection makes a fresh interactor call.
     * The retry predicate always waits 10 seconds first, so even a failure that will not be
     * retried reaches the catch, and thus the VoiceCallFailure sent to codeChannel, 10 seconds
     * late.
     */
    val completeVerification =
        flow {
            emit(
                repository(
                    VerifyPasswordResetCodeInteractor.Params(
                        requestId = requestId,
                        option = selectedOption.toOptionModel(),
                        code = "",
                        verificationFlow = verificationFlow)
                ).getOrThrow()
            )
        }
            // Waits 10 seconds, then retries only while the server reports error RA0036
            .retryWhen { cause, _ ->
                delay(10000)
                (cause.cause as? ApiException)?.errorCode == "RA0036"
            }
            .catch { codeChannel.send(CodeConfirmationState.VoiceCallFailure(it)) }

    /**
     * Computed once at construction. VOICE_CALL with "rewards_linking" gives true, while
     * VOICE_CALL with "pharmacy_linking" or an EMAIL option gives false.
     */
    val isVoiceCallEligible: Boolean =
        this.selectedOption.type == VerificationOptionItem.Type.VOICE_CALL &&
            (this.verificationFlow == "rewards_linking" ||
                this.verificationFlow == "pharmacy_minor_linking")

    fun trackFormComplete() {
        // Only these two flow names send a formcomplete event; for any other verificationFlow the
        // call does nothing.
        if (verificationFlow == "pharmacy_linking") {
            analytics.invokeWith(
                AnalyticsEvent(
                    "formcomplete",
                    pharmacySignupCompleteParams("your information"),
                    eventsOf("event3")
                )
            )
        } else if (verificationFlow == "rewards_linking") {
            analytics.invokeWith(
                AnalyticsEvent(
                    "formcomplete",
                    hashMapOf(
                        "eVar4" to "app:form:add-ra-rewards",
                        "eVar79" to "rewards signup",
                        "eVar173" to "rewards",
                        "eVar67" to "step4: rewards signup complete"
                    ),
                    eventsOf("event3")
                )
            )
        }
    }

    /** The code screen's continue: checks the entered code at the server. */
    fun verifyCode(code: String) {
        // Each call starts a separate coroutine, so repeated taps can run verifications
        // concurrently.
        viewModelScope.launch { verifyPasswordResetCodeJob(code) }
    }

    /** Asks the server to call the user again with the code. */
    fun initiateVoiceCall() {
        // A new action object is built for every call and given this ViewModel as its argument.
        viewModelScope.launch { InitiateVoiceCallAction(this@AccountVerificationCodeViewModel)() }
    }

    /**
     * The states extend Destination, so codeFlow values can carry both screen status and
     * navigation targets.
     */
    sealed class CodeConfirmationState : Destination() {
        object Idle : CodeConfirmationState()
        object Loading : CodeConfirmationState()
        object Resending : CodeConfirmationState()
        object CodeResent : CodeConfirmationState()
        object Cancelled : CodeConfirmationState()

        /**
         * Sealed, so a when over Failure must handle both the voice-call and code-verification
         * cases, and each one overrides throwable with its own constructor value.
         */
        sealed class Failure(open val throwable: Throwable) : CodeConfirmationState()

        data class VoiceCallFailure(override val throwable: Throwable) : Failure(throwable)
        data class CodeVerificationFailure(override val throwable: Throwable) : Failure(throwable)

        data class CodeVerified(
            val serviceToken: String,
            val requestId: String,
            val userName: String?
        ) : CodeConfirmationState()

        object Completed : CodeConfirmationState()
    }
}
