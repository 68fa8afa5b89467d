/*
 * Holds the create-password screen's state and reads the reset request id, username and security
 * token from saved state at construction. doResetPassword calls ResetPasswordCoroutine in
 * viewModelScope. PasswordCreateEvent lists the values that eventChannel carries to the screen
 * through events.
 */
package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.ResetPasswordInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.ui2.Destination
import signin.state.CreatePasswordState

class PasswordCreateViewModel(
    stateHandle: SavedStateHandle,
    internal val resetRepository: ResetPasswordInteractor
) : ViewModel() {

    /**
     * With the default rendezvous channel, a send suspends until the screen collects it.
     * receiveAsFlow hands each event to one collector only once.
     */
    val eventChannel = Channel<PasswordCreateEvent>()
    val events = eventChannel.receiveAsFlow()

    val userDetailsSubmitState = MutableStateFlow(CreatePasswordState(false, emptyList()))
    /**
     * This is the same MutableStateFlow object under a second name, so an update through either
     * name is seen through both.
     */
    val createPasswordState = userDetailsSubmitState

    /**
     * The !! throws when the key is absent, so the screen must be opened with this argument; the
     * same holds for SECURITY_TOKEN below, while a missing USERNAME becomes an empty string.
     */
    val passwordResetRequestId =
        stateHandle.get<String>("PASSWORD_RESET_REQUEST_ID")!!

    val userManager =
        stateHandle.get<String>("USERNAME") ?: ""

    val securityToken =
        stateHandle.get<String>("SECURITY_TOKEN")!!

    /** The create-password screen's continue: sets the new password at the server. */
    fun doResetPassword(password: String) {
        // Because it is launched in viewModelScope, the reset is cancelled when the view model is
        // cleared.
        viewModelScope.launch { ResetPasswordCoroutine(password) }
    }

    sealed class PasswordCreateEvent : Destination() {
        object Idle : PasswordCreateEvent()
        data class ResetPasswordSuccess(val userName: String) : PasswordCreateEvent()
        data class ResetPasswordFailure(val throwable: Throwable) : PasswordCreateEvent()
    }

}
