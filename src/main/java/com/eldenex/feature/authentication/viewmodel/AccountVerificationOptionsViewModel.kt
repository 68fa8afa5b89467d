/*
 * Prepares the account-verification options screen from its navigation arguments when the view
 * model is created. The init block reads the request id, options, flow name, username and user
 * details from the SavedStateHandle. It then reports a form-progress analytics event for the
 * rewards or pharmacy flow and publishes the usable options into the state flow. One-shot
 * navigation results are passed as OptionsEvent values through a channel.
 */
package com.eldenex.feature.authentication.viewmodel

import analytics2.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.auth.OptionTextMapper
import app.analytics.bridge.AepEventForwarder
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.navigation.navtype.VerificationOptionsNav
import featureflag.FeatureFlagUseCase
import app.auth.interactor.SendVerificationCodeInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import signin.state.VerificationOptionsState
import app.analytics.bridge.invokeWith
import app.ui2.Destination

class AccountVerificationOptionsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val repository: SendVerificationCodeInteractor,
    verificationHelper: FeatureFlagUseCase,
    internal val analytics: AepEventForwarder
) :
    ViewModel() {

    /**
     * Destinations the screen can move to. VerificationCodeSent carries the request id, the chosen
     * option and the optional user context on to the next screen.
     */
    sealed class OptionsEvent : Destination() {
        object Initial : OptionsEvent()
        data class VerificationCodeSent(
            val requestId: String,
            val option: VerificationOptionItem,
            val userName: String? = null,
            val verificationFlow: String? = null,
            val userDetails: UserDetails? = null
        ) : OptionsEvent()
        data class SendingVerificationCodeFailure(val throwable: Throwable) : OptionsEvent()
    }

    /**
     * Created with the default capacity, so the channel is a rendezvous channel: a send suspends
     * until the screen collects it. Through receiveAsFlow, each event reaches only one collector.
     */
    internal val eventsChannel = Channel<OptionsEvent>()

    val events: Flow<OptionsEvent> = eventsChannel.receiveAsFlow()

    /**
     * The `!!` makes creation throw if this argument, PASSWORD_RESET_OPTIONS or VERIFICATION_FLOW
     * is missing. USERNAME and USER_DETAILS may be absent and stay null.
     */
    internal val passwordResetRequestId: String = savedStateHandle.get<String>("PASSWORD_RESET_REQUEST_ID")!!

    private val passwordResetOptions: VerificationOptionsNav = savedStateHandle.get<VerificationOptionsNav>("PASSWORD_RESET_OPTIONS")!!

    internal val username = savedStateHandle.get<String>("USERNAME")

    internal val verificationFlow = savedStateHandle.get<String>("VERIFICATION_FLOW")!!

    internal val userDetails: UserDetails? = savedStateHandle.get<UserDetails>("USER_DETAILS")

    private val state = MutableStateFlow(VerificationOptionsState())

    val stateFlow = state.asStateFlow()

    init {

        // "rewards_linking" is the default flow of AddRewardsViewModel's events. This branch
        // reports it through sendEvent, while the pharmacy branch below uses invokeWith.
        if (verificationFlow == "rewards_linking") {
            val event = AnalyticsEvent(
                "formprogress",
                hashMapOf(
                    "eVar4" to "app:form:add-ra-rewards",
                    "eVar79" to "rewards signup",
                    "eVar173" to "rewards",
                    "eVar67" to "step2: account verification"
                )
            )
            analytics.sendEvent(event)
        }

        val options = passwordResetOptions.optionsList
        // The converted options are used only to build the eVar152 text, joined with the default
        // ", " separator.
        val optionsNormalized = options.map { it.toOptionModel() }

        if (verificationFlow == "pharmacy_linking") {
            val event = AnalyticsEvent(
                "formprogress",
                hashMapOf(
                    "eVar4" to "app:form:new-pharmacy-signup-form",
                    "eVar79" to "pharmacy signup - your information",
                    "eVar173" to "pharmacy",
                    "eVar67" to "step2: confirm identity",
                    "eVar152" to optionsNormalized.joinToString(transform = OptionTextMapper)
                )
            )
            analytics.invokeWith(event)
        }

        // Options whose value is empty are dropped. For example, three options with one empty
        // value give two rows. The analytics text above is still built from all three.
        state.update {
            it.copy(
                optionsList = options.filter { optionItem ->
                    optionItem.value.isNotEmpty()
                },
                verificationFlow = verificationFlow
            )
        }
    }

}
