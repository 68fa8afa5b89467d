/*
 * Gives the password-reset submit screen the username from saved state and exposes the injected
 * GetPasswordResetOptions and analytics forwarder. PasswordResetSubmitEvent lists what
 * eventChannel can carry, which the screen reads through events: the reset options or a failure.
 */
package com.eldenex.feature.authentication.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import account.auth.PasswordResetOptions
import app.auth.interactor.GetPasswordResetOptions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui2.Destination

class PasswordResetSubmitViewModel(
    stateHandle: SavedStateHandle,
    val resetRepository: GetPasswordResetOptions,
    internal val analytics: AepEventForwarder
) : ViewModel() {

    sealed class PasswordResetSubmitEvent : Destination() {
        object Idle : PasswordResetSubmitEvent()
        /**
         * verificationFlow defaults to forgot_password, the same default as
         * SignInPasswordViewModel's options event.
         */
        data class GettingPasswordOptionsSuccess(
            val options: PasswordResetOptions,
            val verificationFlow: String = "forgot_password"
        ) : PasswordResetSubmitEvent()

        /**
         * errorMessageDetails is nullable, so a failure can carry the throwable alone.
         */
        data class GettingPasswordOptionsFailure(
            val throwable: Throwable,
            val errorMessageDetails: List<String>?
        ) :
            PasswordResetSubmitEvent()
    }

    val eventChannel = Channel<PasswordResetSubmitEvent>()
    val events = eventChannel.receiveAsFlow()
    /**
     * A missing USERNAME becomes an empty string instead of throwing.
     */
    val username = stateHandle.get<String>("USERNAME") ?: ""

}
