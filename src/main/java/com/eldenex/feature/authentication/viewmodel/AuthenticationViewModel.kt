/*
 * Reads the sign-in screen's arguments once, at creation, with fallbacks for missing values:
 * biometrics off, the intention "unknown" and an empty username. authenticationType stays null
 * when it is absent.
 */
package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import signin.state.SignInMode

@Suppress("MemberVisibilityCanBePrivate")
class AuthenticationViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel() {

    val authenticationType: SignInMode? = savedStateHandle.get<SignInMode>("AUTHENTICATION_TYPE")

    val showBiometrics: Boolean = savedStateHandle.get<Boolean>("SHOW_BIOMETRICS") ?: false

    val signinIntention: String = savedStateHandle.get<String>("SIGNIN_INTENTION") ?: "unknown"

    val username: String = savedStateHandle.get<String>("USERNAME") ?: ""

}
