/*
 * Backs the create-account form. validatePassword recomputes the password criteria and replaces
 * the state the form renders. createAccount starts the account creation in viewModelScope for the
 * username passed in the arguments, and results come back as CreateUbaEvent values through the
 * channel. trackUserNameClick reports the "change username" tap to analytics.
 */
package com.eldenex.feature.authentication.viewmodel

import analytics2.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.CreateUbaAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import preferences.UserPreferences
import signin.state.CriteriaStatus
import signin.state.UbaAccountCreateState
import util.CollectionsUtil
import util.eventsOf
import app.ui2.Destination

@Suppress("MemberVisibilityCanBePrivate")
class CreateUbaAccountViewModel(
    savedStateHandle: SavedStateHandle,
    internal val repository: CreateUbaAccount,
    internal val accountHelper: UserPreferences,
    internal val analytics: AepEventForwarder
) : ViewModel() {

    sealed class CreateUbaEvent : Destination() {
        /**
         * On success the event carries the username, the password and the biometric choice for the
         * screen that handles it.
         */
        data class CreateAccountSuccess(val userName: String, val password: String, val isBiometricEnabled: Boolean) :
            CreateUbaEvent()
        data class CreateAccountFailure(val throwable: Throwable, val errorMessageDetails: List<String>?) : CreateUbaEvent()
    }

    internal val username = savedStateHandle.get<String>("USERNAME") ?: ""

    internal val eventsChannel = Channel<CreateUbaEvent>()

    val events: Flow<CreateUbaEvent> = eventsChannel.receiveAsFlow()

    /**
     * The state starts with no criteria and isValidPassword set to false, and stays so until
     * validatePassword first runs.
     */
    private val state = MutableStateFlow(
        UbaAccountCreateState(
            listPasswordCriteria = listOf(),
            isValidPassword = false
        )
    )

    val stateFlow = state

    /** The create-account screen's submit: creates the account for the username it was opened with. */
    fun createAccount(firstName: String, lastName: String, password: String, rememberMe: Boolean) {
        // The call returns at once. The work runs in viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch { CreateAccountCoroutine(firstName, lastName, password, rememberMe) }
    }

    /** Records the tap on "change" next to the username before the screen goes back to change it. */
    fun trackUserNameClick() {
        analytics.sendEvent(
            AnalyticsEvent(
                "linktracking",
                hashMapOf("eVar7" to "change|create account|sign up form"),
                eventsOf("event64")
            )
        )
    }

    /** Checks the typed password against the criteria and publishes the result to the form. */
    fun validatePassword(password: String, submitClicked: Boolean) {
        val criteria = CollectionsUtil.validatePassword(password, submitClicked)
        // The whole state is replaced, not copied. `all` is true on an empty list, so an empty
        // criteria list counts as valid. For example, the statuses SUCCESS and FAILURE give false.
        state.value = UbaAccountCreateState(
            isValidPassword = criteria.all { it.status == CriteriaStatus.SUCCESS },
            listPasswordCriteria = criteria
        )
    }
}
