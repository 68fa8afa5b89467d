/*
 * Backs the password step of sign-in. It reads the username, remember-me choice, mode and
 * intention from saved state, and exposes the login, preferences, password-options and analytics
 * dependencies. SignInPasswordEvent lists what the events channel can carry to the screen through
 * eventFlow: a sign-in success or failure, or the password-reset options.
 */
package com.eldenex.feature.authentication.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import account.auth.PasswordResetOptions
import app.auth.interactor.GetPasswordResetOptions
import app.auth.interactor.Login
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui2.Destination
import preferences.UserPreferences
import signin.state.SignInMode

class SignInPasswordViewModel(stateHandle: SavedStateHandle,
                              internal val accountRepository: Login,
                              internal val preferences: UserPreferences,
                              internal val passwordRepository: GetPasswordResetOptions,
                              internal val analytics: AepEventForwarder) : ViewModel() {

    sealed class SignInPasswordEvent : Destination() {
        object Idle : SignInPasswordEvent()

        data class SignInSuccess(
            val userName: String,
            val password: String,
            val isBiometricEnabled: Boolean,
            val useBiometric: Boolean
        ) : SignInPasswordEvent()

        /**
         * errorMessageDetails may be null, so the screen must handle a failure that has only the
         * throwable.
         */
        data class SignInFailure(
            val throwable: Throwable,
            val errorMessageDetails: List<String>?
        ) : SignInPasswordEvent()

        /**
         * verificationFlow defaults to forgot_password, matching PasswordResetSubmitViewModel.
         */
        data class GettingPasswordOptionsSuccess(
            val options: PasswordResetOptions,
            val verificationFlow: String = "forgot_password"
        ) : SignInPasswordEvent()

    }

    val events = Channel<SignInPasswordEvent>()
    val eventFlow = events.receiveAsFlow()

    val userName = stateHandle.get<String>("USERNAME") ?: ""
    /**
     * A missing flag means the user is not kept logged in.
     */
    val rememberLoggedIn = stateHandle.get<Boolean>("REMEMBER_LOGGED_IN") ?: false
    /**
     * A missing key falls back to SIGN_IN. valueOf throws IllegalArgumentException when the stored
     * string names no SignInMode constant, so the key must hold the constant's exact name as a
     * String.
     */
    val authenticationType = SignInMode.valueOf(stateHandle.get<String>("AUTHENTICATION_TYPE") ?: "SIGN_IN")

    /**
     * This falls back to unknown, as in SignInEmailViewModel, so the analytics intention is never
     * null.
     */
    val signInIntention = stateHandle.get<String>("SIGNIN_INTENTION") ?: "unknown"

}
