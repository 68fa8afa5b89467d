/*
 * Backs the email step of sign-in and sign-up. At construction it reads the mode, username and
 * intention from saved state, pre-fills the email state for sign-in, and sends a formstart
 * analytics event whose data depends on the mode. isAccountExist and
 * signInWithBiometricCredentials call IsAccountExistJob and SignInJob in viewModelScope. The
 * events channel is typed Any, so collectors must check each event's type.
 */
package com.eldenex.feature.authentication.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.auth.BiometricCredentials
import app.auth.interactor.CheckOnAccountExist
import app.auth.interactor.Login
import app.auth.interactor.LogoutInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import signin.IsAccountExistJob
import signin.SignInJob
import util.eventsOf
import preferences.UserPreferences
import signin.state.SignInEmailState
import signin.state.SignInMode
import analytics2.AnalyticsEvent

class SignInEmailViewModel(
    internal val signInRepository: CheckOnAccountExist,
    internal val preferences: UserPreferences,
    internal val authRepository: LogoutInteractor,
    internal val accountRepository: Login,
    stateHandle: SavedStateHandle,
    internal val analytics: AepEventForwarder
) : ViewModel() {

    val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    /**
     * This defaults to SIGN_IN. It reads a SignInMode object, whereas SignInPasswordViewModel
     * reads the same key as a String and parses it.
     */
    val authenticationType = stateHandle.get<SignInMode>("AUTHENTICATION_TYPE") ?: SignInMode.SIGN_IN

    val uiState =
        MutableStateFlow(SignInEmailState("", false))
    /**
     * This is the same MutableStateFlow object as uiState, not a copy.
     */
    val signInEmailState = uiState

    val userName = stateHandle.get<String>("USERNAME") ?: ""

    val signInIntention = stateHandle.get<String>("SIGNIN_INTENTION") ?: "unknown"

    /**
     * userName and signInIntention are declared above this block, so they are already set when it
     * runs; moving the block above them would leave them null here.
     */
    init {
        // Only sign-in pre-fills. Sign-up keeps the initial empty username and the false flag.
        if (authenticationType == SignInMode.SIGN_IN) {
            uiState.update {
                val biometricCredentials =
                    preferences.getBiometricCredentials()
                // The flag is true only when credentials are stored and marked enabled; null
                // credentials give false.
                val isSIgnInWithBiometricUser =
                    biometricCredentials != null && biometricCredentials.isBiometricEnabled
                // copy takes these values by position, so they fill SignInEmailState's first two
                // properties in declaration order.
                it.copy(userName, isSIgnInWithBiometricUser)
            }
        }

        // The Pair holds the events from eventsOf first and the context map second; both branches
        // track event2.
        val analyticsContextData = when (authenticationType) {
            SignInMode.SIGN_IN -> {
                val trackEventSignIn = eventsOf("event2")

                // The two literals always differ, so this always yields app:form:sign-in.
                val valueEVar4 =
                    if ("sign-in" != "sign-up") "app:form:sign-in" else "app:form:sign-up"

                Pair(
                    trackEventSignIn,
                    hashMapOf(
                        "eVar4" to valueEVar4,
                        "eVar79" to "login",
                        "eVar67" to "step1: email validation",
                        "eVar173" to signInIntention
                    )
                )
            }
            else -> {
                val trackEventSignUp = eventsOf("event2")

                // Sign-up sends the sign-up form name and the rewards signup purpose. eVar173
                // still carries the intention, which is unknown when absent.
                Pair(
                    trackEventSignUp,
                    hashMapOf(
                        "eVar4" to "app:form:sign-up",
                        "eVar79" to "rewards signup",
                        "eVar67" to "step 1: email validation",
                        "eVar173" to signInIntention
                    )
                )
            }
        }

        // AnalyticsEvent takes the map before the events, the reverse of the Pair's order, hence
        // second before first.
        analytics.sendEvent(AnalyticsEvent("formstart", analyticsContextData.second, analyticsContextData.first))

    }

    /** The email screen's continue: looks the account up at the server. */
    fun isAccountExist(userNameOrEmail: String, keepLoggedIn: Boolean) {
        viewModelScope.launch { IsAccountExistJob(userNameOrEmail, keepLoggedIn) }
    }

    /** Signs in with the stored credentials and the password the biometric prompt decrypted. */
    fun signInWithBiometricCredentials(credentials: BiometricCredentials?, password: String) {
        viewModelScope.launch { SignInJob(credentials, password) }
    }
}
