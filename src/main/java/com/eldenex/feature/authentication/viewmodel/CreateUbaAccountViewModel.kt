package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.bridge.AepEventForwarder
import helper.AccountHelper
import app.auth.interactor.CreateUbaAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import signin.state.UbaAccountCreateState
import app.ui2.Destination

@Suppress("MemberVisibilityCanBePrivate")
class CreateUbaAccountViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: CreateUbaAccount,
    private val accountHelper: AccountHelper,
    private val analytics: AepEventForwarder
) : ViewModel() {

    sealed class CreateUbaEvent : Destination() {
        /**
         * Carries the raw password, so whoever receives this event holds it in memory.
         */
        data class CreateAccountSuccess(val userName: String, val password: String, val isBiometricEnabled: Boolean) :
            CreateUbaEvent()
        data class CreateAccountFailure(val throwable: Throwable, val errorMessageDetails: List<String>?) : CreateUbaEvent()
    }

    /**
     * A missing username becomes an empty string rather than failing.
     */
    private val username = savedStateHandle.get<String>("USERNAME") ?: ""

    private val eventsChannel = Channel<CreateUbaEvent>()

    val events: Flow<CreateUbaEvent> = eventsChannel.receiveAsFlow()

    /**
     * Starts with no criteria and an invalid password.
     */
    private val state = MutableStateFlow(
        UbaAccountCreateState(
            listPasswordCriteria = listOf(),
            isValidPassword = false
        )
    )

    /**
     * Exposed as the mutable flow itself, not a read-only view.
     */
    val stateFlow = state
}
